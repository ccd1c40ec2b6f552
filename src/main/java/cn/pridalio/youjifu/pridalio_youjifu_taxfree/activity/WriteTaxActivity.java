/*
 * Builds a form for a tourist's tax-refund order and sends it to the server, either as a new order
 * or as an edit of an existing one. Tourist details arrive as intent extras and are copied into
 * the views; the exchange rate, shop names, countries and companies are then loaded from the
 * server, and the country and company lists are loaded one after the other. Country and company
 * are picked in child activities by list index. A signature drawn in SignDialog is uploaded, and
 * its URL is stored for the order. Submitting first saves the contact details, then creates or
 * edits the order and opens the order screen with the result.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.CreateTaxEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.EditTaxEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TaxOrderEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.UpdateEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CompanyEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CountryEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.RateResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.ShopNameEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.ToristResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.UploadResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.okHttpNet.NetClient;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Arith;
import cn.pridalio.youjifu.utilsorview.utils.Commons;
import cn.pridalio.youjifu.utilsorview.utils.Conver;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.signaturepad.views.SignaturePad;
import cn.pridalio.youjifu.utilsorview.view.whell.SignDialog;

import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SignDialog.OnBitmapsListener so the signature dialog hands its drawn bitmap back
 * through onBitmap.
 */
public class WriteTaxActivity extends BaseActivity implements SignDialog.OnBitmapsListener {

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult.
     */
    private static final int COUNTRY_TO = 2;
    private static final int FIRM_TO = 3;
    private MyTitleView mTitle;
    @BindView(R.id.tv_lastname)
    TextView mTv_lastname;
    @BindView(R.id.tv_firstname)
    TextView mTv_firstname;
    @BindView(R.id.tv_adress)
    EditText mTv_adress;
    @BindView(R.id.tv_e_email)
    EditText mTv_email;
    @BindView(R.id.iv_sign)
    ImageView mIv_sign;
    @BindView(R.id.tv_firm)
    TextView mTv_firm;
    @BindView(R.id.tv_country)
    TextView mTv_country;
    @BindView(R.id.tv_shop_name)
    EditText mTv_shopname;
    @BindView(R.id.et_shop_num)
    EditText mEt_shop_num;
    @BindView(R.id.tv_passport)
    TextView mTv_port;
    @BindView(R.id.et_fee_total)
    EditText mEt_total;
    @BindView(R.id.tv_heji)
    TextView mTv_all;
    @BindView(R.id.tv_rmb)
    TextView mTv_rmb;

    /**
     * Tourist from the "ADD_TOURIST" extra; it supplies the name, passport, contact fields,
     * existing signature URL and the group and passenger codes.
     */
    private ToristResEntity resEntity = null;
    /**
     * Read from the "create_type" extra with default 0; the value 2 makes the form prefill the
     * order fields and submit through editTax instead of startCreatetax.
     */
    private int create_type;
    private CreateTaxEntity entity;
    private String filename;
    /**
     * Last bitmap returned by the dialog; it is recycled before the dialog is shown again.
     */
    private Bitmap mBitmap;
    private SignDialog mDialog;
    private SignaturePad mStp;
    /**
     * URL of the signature uploaded in this screen, set on the main thread by MyHandler; when
     * non-null it replaces the tourist's existing signature in both submit paths.
     */
    private String mSignUrl = null;

    private TaxOrderEntity mEntity = null;
    /**
     * Countries in server order; country_position indexes into this list and is also sent to and
     * read back from the country picker.
     */
    private ArrayList<CountryEntity> mAdress = new ArrayList<>();
    private ArrayList<CompanyEntity> mPanyList = new ArrayList<>();
    /**
     * Both indexes start at 0 and are set by name matching in initView_2/initView_3 or by the
     * picker result.
     */
    private int company_position, country_position;

    private ArrayList<RateResEntity> mRateList = new ArrayList<>();
    private ArrayList<ShopNameEntity> mShopNameList = new ArrayList<>();
    /**
     * Exchange rate as a fraction: the server's rate divided by 100, so "15" becomes 0.15. It
     * stays 0 until Query_rate succeeds, and forgetText skips the conversion while it is 0.
     */
    private double mRate;

    /**
     * Existing order from the "TaxEntity" extra; editTax takes the debenture, group and passenger
     * codes from it.
     */
    private TaxOrderEntity mTaxEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_tax);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleLeftButton(this);
        mTitle.setTitleText(R.string.tax_order);

        try {
            initView();
            Query_rate();
            Query_shopname();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the exchange rate and stores it in mRate. On a failed footer the server message is
     * toasted and mRate keeps its old value.
     */
    private void Query_rate() {
        HttpNet httpNet_01 = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    RateResEntity entity = new RateResEntity();
                    try {
                        entity = gson.fromJson(respone.getmBody().getParaORrest(), RateResEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (entity != null) {
                        // The rate string is parsed as a double and divided by 100 with Arith.div;
                        // for example "15" gives 15.0 and then mRate 0.15.
                        double rate = Double.parseDouble(entity.getRate());
                        mRate = Arith.div(rate, 100.0);
                    }
                }
            }
        }, ProtocolUtils.URL_RPCRE);
        httpNet_01.Connect("");
    }

    /**
     * Loads the shop names. The body is a JSON array, and each element is turned into a
     * ShopNameEntity by Gson. A JSONException ends the loop, and the entries read so far are kept.
     */
    private void Query_shopname() {
        HttpNet httpNet_01 = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        for (int i = 0; i < ja.length(); i++) {
                            ShopNameEntity entity = new ShopNameEntity();
                            entity = gson.fromJson(ja.getJSONObject(i).toString(), ShopNameEntity.class);
                            if (entity != null) {
                                mShopNameList.add(entity);
                            }

                        }
                        // The first shop name is written only when the field is still empty, so a
                        // name prefilled for an edit is kept.
                        if (mShopNameList.size() > 0 && TextUtils.isEmpty(mTv_shopname.getText())) {
                            mTv_shopname.setText(mShopNameList.get(0).getShopName());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, ProtocolUtils.URL_SHOPNAME);
        // Sends the JSON form of an empty string built by getJsonString, whereas the other queries
        // pass "" directly.
        httpNet_01.Connect(httpNet_01.getJsonString(""));
    }

    /**
     * Each extra is read in its own try, so a failure reading one, such as a missing extras
     * bundle, does not stop the others. create_type falls back to 0.
     */
    private void initView() {
        mStp = (SignaturePad) findViewById(R.id.stp);
        mDialog = new SignDialog(this);
        mDialog.setOnBitmapsListener(this);
        try {
            resEntity = (ToristResEntity) getIntent().getExtras().getSerializable("ADD_TOURIST");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            create_type = getIntent().getIntExtra("create_type", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mTaxEntity = (TaxOrderEntity) getIntent().getExtras().getSerializable("TaxEntity");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The prefill and list-loading chain (initView_1, then initView_2, then initView_3) starts
        // only when a tourist or an order was passed in.
        if (resEntity != null) {
            initView_1();
        } else if (mTaxEntity != null) {
            initView_1();
        }
    }

    /**
     * Copies the tourist's non-null fields into the views; the existing signature is loaded from
     * its URL by ImageLoader. For an edit (create_type 2), the shop fields, amount, country and
     * company are also taken from mTaxEntity before the lists load.
     */
    private void initView_1() {
        if (resEntity.getEnglishSurname() != null) {
            mTv_lastname.setText(resEntity.getEnglishSurname());
        }
        if (resEntity.getEnglishName() != null) {
            mTv_firstname.setText(resEntity.getEnglishName());
        }
        if (resEntity.getAddress() != null) {
            mTv_adress.setText(resEntity.getAddress());
        }
        if (resEntity.getEmail() != null) {
            mTv_email.setText(resEntity.getEmail());
        }
        if (resEntity.getIdCode() != null) {
            mTv_port.setText(resEntity.getIdCode());
        }
        if (resEntity.getExtPassengerSignPic() != null) {
            ImageLoader.getInstance().displayImage(resEntity.getExtPassengerSignPic(), mIv_sign);
        }
        if (create_type == 2) {
            if (mTaxEntity.getShopName() != null) {
                mTv_shopname.setText(mTaxEntity.getShopName());
            }
            if (mTaxEntity.getShopCode() != null) {
                mEt_shop_num.setText(mTaxEntity.getShopCode());
            }
            if (mTaxEntity.getConsumeAmount() != null) {
                // The stored amount is in cents, and getMoney turns it into whole units ("12345"
                // gives "123"). Setting this text triggers forgetText, which fills the total and
                // RMB fields.
                mEt_total.setText(getMoney(mTaxEntity.getConsumeAmount()));
            }
            if (mTaxEntity.getShopName() != null) {
                mTv_shopname.setText(mTaxEntity.getShopName());
            }
            // The country and company names are set before their lists arrive, so initView_2 and
            // initView_3 can find their positions by comparing names.
            mTv_country.setText(mTaxEntity.getDrawbackCountry());
            mTv_firm.setText(mTaxEntity.getDrawbackCompany());
        }
        initView_2();
    }

    /**
     * Loads the countries. Each CountryEntity is built by hand from countryCode, countryName,
     * createDate and sort. The index of the entry whose name equals the shown country becomes
     * country_position. Only a successful response moves on to initView_3, so on a failed footer
     * the company list is never requested.
     */
    private void initView_2() {
        HttpNet httpNet = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            CountryEntity entity = new CountryEntity();
                            entity.setCountryCode(jo.getString("countryCode"));
                            entity.setCountryName(jo.getString("countryName"));
                            entity.setCreateDate(jo.getString("createDate"));
                            entity.setSort(jo.getInt("sort"));
                            mAdress.add(entity);
                            // With duplicate names, the last match wins because later indexes
                            // overwrite earlier ones.
                            if (entity.getCountryName().equals(mTv_country.getText().toString())) {
                                country_position = i;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With no country shown yet, the first country becomes the default, so the
                    // request needs a non-empty list.
                    if (mAdress.size() > 0 && TextUtils.isEmpty(mTv_country.getText())) {
                        mTv_country.setText(mAdress.get(0).getCountryName());
                        country_position = 0;
                    }
                    initView_3();
                }
            }
        }, ProtocolUtils.URL_COUNTRYlIST);
        httpNet.Connect("");
    }

    /**
     * Loads the companies the same way, reading only companyName; a name match sets
     * company_position, and an empty field gets the first company at index 0.
     */
    private void initView_3() {
        HttpNet httpNet = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    try {
                        JSONArray ja = new JSONArray(respone.getmBody().getParaORrest());
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            CompanyEntity entity = new CompanyEntity();
                            entity.setCompanyName(jo.getString("companyName"));
                            mPanyList.add(entity);
                            if (entity.getCompanyName().equals(mTv_firm.getText().toString())) {
                                company_position = i;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mPanyList.size() > 0 && TextUtils.isEmpty(mTv_firm.getText())) {
                        mTv_firm.setText(mPanyList.get(0).getCompanyName());
                        company_position = 0;
                    }
                }
            }
        }, ProtocolUtils.URL_COMPAY);
        httpNet.Connect("");
    }

    @OnClick({R.id.rl_tax_country, R.id.rl_tax_firm, R.id.tv_sign, R.id.btn_build_tax})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tax_country:
                Intent intent = new Intent(this, CountryActivity.class);
                // The current index is passed as "positions", and the picker's answer comes back
                // under the same key in onActivityResult.
                intent.putExtra("positions", country_position);
                startActivityForResult(intent, COUNTRY_TO);
                break;
            case R.id.rl_tax_firm:
                Intent intent1 = new Intent(this, FirmActivity.class);
                intent1.putExtra("positions", company_position);
                startActivityForResult(intent1, FIRM_TO);
                break;
            case R.id.tv_sign:
                // The old bitmap is recycled before a new signature is drawn; mIv_sign shows the
                // uploaded image by URL, not this bitmap.
                if (mBitmap != null) {
                    mBitmap.recycle();
                }
                mDialog.show();
                break;



            case R.id.btn_build_tax:
                updateData();
                break;
        }
    }

    /**
     * Rejects an empty country or total with a toast. Otherwise it saves the address, email,
     * member code and passenger code to URL_DATA behind a progress hint. Only after that succeeds
     * is the order itself sent, so a failed save stops the submit with the server message.
     */
    private void updateData() {
        if (TextUtils.isEmpty(mTv_country.getText())) {
            toastInfo(getResources().getString(R.string.tax_country_null));
            return;
        }
        if (TextUtils.isEmpty(mEt_total.getText())) {
            toastInfo(getResources().getString(R.string.jingao_2));
            return;
        }
        UpdateEntity updateEntity = new UpdateEntity();
        if (!TextUtils.isEmpty(mTv_adress.getText())) {
            updateEntity.address = mTv_adress.getText().toString();
        }
        if (!TextUtils.isEmpty(mTv_email.getText())) {
            updateEntity.email = mTv_email.getText().toString();
        }
        updateEntity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        // The passenger code is set only when it is non-null and non-empty; otherwise the field
        // keeps the UpdateEntity default.
        if (resEntity.getPassengerCode() != null && !resEntity.getPassengerCode().isEmpty()) {
            updateEntity.passengerCode = resEntity.getPassengerCode();
        }
        mHint.setMessage(getResources().getString(R.string.create_2));
        mHint.show();
        HttpNet httpNet = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    // create_type 2 edits the order passed in; any other value creates a new one.
                    if (create_type == 2) {
                        editTax();
                    } else {
                        startCreatetax();
                    }
                }
            }
        }, ProtocolUtils.URL_DATA);
        httpNet.Connect(httpNet.getJsonString(updateEntity));
    }

    /**
     * Builds the edit request from the identifiers of mTaxEntity and the current view values. On
     * success it parses the returned order, toasts, opens TaxFreeOrderActivity with it under
     * "TAX_ORDER" and finishes. If parsing yields null, the screen stays open without a message.
     */
    private void editTax() {
        EditTaxEntity entity = new EditTaxEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.debentureCode = mTaxEntity.getDebentureCode();
        entity.groupCode = mTaxEntity.getGroupCode();
        entity.passengerCode = mTaxEntity.getPassengerCode();
        if (!TextUtils.isEmpty(mTv_country.getText())) {
            entity.drawbackCountry = mTv_country.getText().toString();
        }
        if (!TextUtils.isEmpty(mTv_firm.getText())) {
            entity.drawbackCompany = mTv_firm.getText().toString();
        }
        if (!TextUtils.isEmpty(mEt_shop_num.getText())) {
            entity.shopCode = mEt_shop_num.getText().toString();
        }
        // The check reads mTv_all, but the value is taken from mEt_total and turned into cents
        // ("150" gives "15000"); mTv_all is filled only after forgetText has parsed that field as
        // an integer.
        if (!TextUtils.isEmpty(mTv_all.getText())) {
            entity.consumeAmount = Conver_money(mEt_total.getText().toString());
        }
        if (!TextUtils.isEmpty(mTv_port.getText())) {
            entity.passportNo = mTv_port.getText().toString();
        }
        if (!TextUtils.isEmpty(mTv_shopname.getText())) {
            entity.shopName = mTv_shopname.getText().toString();
        }
        // Signature order of preference: the one uploaded here, then the tourist's existing one;
        // if neither is set, the field is left unset.
        if (mSignUrl != null) {
            entity.passengerSignPic = mSignUrl;
        } else if (resEntity.getExtPassengerSignPic() != null) {
            entity.passengerSignPic = resEntity.getExtPassengerSignPic();
        }
        // The country code is looked up by index, so country_position must point into the loaded
        // mAdress list.
        if (mAdress.size() > 0) {
            entity.countryCode = mAdress.get(country_position).getCountryCode();
        }
        HttpNet httpNet = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    TaxOrderEntity entity = null;
                    try {
                        entity = gson.fromJson(respone.getmBody().getParaORrest(), TaxOrderEntity.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (entity != null) {
                        toastInfo(getResources().getString(R.string.edit_tax_soccer));
                        Intent intent = new Intent(WriteTaxActivity.this, TaxFreeOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TAX_ORDER", entity);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, ProtocolUtils.URL_EDITTAX);
        httpNet.Connect(httpNet.getJsonString(entity));
    }

    /**
     * 创建退税
     */
    private void startCreatetax() {
        // Kept in the entity field. It is built from the same view values as editTax, but the
        // group and passenger codes come from resEntity, which describes the tourist, not an
        // existing order.
        entity = new CreateTaxEntity();
        if (!TextUtils.isEmpty(mTv_country.getText())) {
            entity.drawbackCountry = mTv_country.getText().toString();
        }
        if (!TextUtils.isEmpty(mTv_firm.getText())) {
            entity.drawbackCompany = mTv_firm.getText().toString();
        }
        if (!TextUtils.isEmpty(mEt_shop_num.getText())) {
            entity.shopCode = mEt_shop_num.getText().toString();
        }
        if (!TextUtils.isEmpty(mTv_all.getText())) {
            entity.consumeAmount = Conver_money(mEt_total.getText().toString());
        }
        if (!TextUtils.isEmpty(mTv_port.getText())) {
            entity.passportNo = mTv_port.getText().toString();
        }
        if (!TextUtils.isEmpty(mTv_shopname.getText())) {
            entity.shopName = mTv_shopname.getText().toString();
        }
        if (mSignUrl != null) {
            entity.passengerSignPic = mSignUrl;
        } else if (resEntity.getExtPassengerSignPic() != null) {
            entity.passengerSignPic = resEntity.getExtPassengerSignPic();
        }
        if (mAdress.size() > 0) {
            entity.countryCode = mAdress.get(country_position).getCountryCode();
        }
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.groupCode = resEntity.getGroupCode();
        entity.passengerCode = resEntity.getPassengerCode();
        mHint.setMessage(getResources().getString(R.string.create_2));
        mHint.show();
        HttpNet httpNet = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    try {
                        // If parsing throws, mEntity keeps its previous value (null at first), and
                        // nothing is opened.
                        mEntity = gson.fromJson(respone.getmBody().getParaORrest(), TaxOrderEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mEntity != null) {
                        Intent tax_intent = new Intent(WriteTaxActivity.this, TaxFreeOrderActivity.class);
                        Bundle tax_bundle = new Bundle();
                        tax_bundle.putSerializable("TAX_ORDER", mEntity);
                        tax_intent.putExtras(tax_bundle);
                        startActivity(tax_intent);
                        finish();
                    }
                }
            }
        }, ProtocolUtils.URL_CREATETAX);
        httpNet.Connect(httpNet.getJsonString(entity));
    }

    // Converts an amount in cents to whole units.
    private String getMoney(String money) {
        // Integer division drops the remainder, so "12399" gives "123". Any input parseInt
        // rejects, including null, gives "0.00".
        String moneys = null;
        try {
            int result = Integer.parseInt(money);
            moneys = (result / 100) + "";
        } catch (Exception e) {
            e.printStackTrace();
            moneys = "0.00";
        }
        return moneys;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used. The returned "positions" (default 0) is used directly
        // as an index into mAdress or mPanyList, so it must refer to those lists as loaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COUNTRY_TO:
                    country_position = data.getIntExtra("positions", 0);
                    mTv_country.setText(mAdress.get(country_position).getCountryName());
                    break;
                case FIRM_TO:
                    company_position = data.getIntExtra("positions", 0);
                    mTv_firm.setText(mPanyList.get(company_position).getCompanyName());
                    break;

                default:
                    break;
            }
        }
    }

    // Converts a whole amount to cents.
    private String Conver_money(String s) {
        // Parses a whole number and multiplies it by 100, so "150" becomes "15000". Callers reach
        // this only after mTv_all is non-empty, which forgetText sets only when the same text
        // parsed as an int.
        int result = Integer.parseInt(s);
        result = result * 100;
        return String.valueOf(result);
    }

    @OnTextChanged(R.id.et_fee_total)
    void forgetText(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            String result = s.toString();
            DecimalFormat format = new DecimalFormat("0.00");
            int re;
            try {
                re = Integer.parseInt(result);
                result = format.format(re);
            } catch (Exception e) {
                e.printStackTrace();
                toastInfo(getResources().getString(R.string.jingao_2));
                // Clearing the field calls this method again with empty text, which returns at the
                // isEmpty check.
                mEt_total.setText("");
                return;
            }

            mTv_all.setText(result);
            double result1;
            try {
                result1 = Double.parseDouble(result);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                toastInfo(getResources().getString(R.string.jingao_2));
                mTv_rmb.setText("");
                return;
            }

            // While mRate is still 0, the RMB field is left unchanged.
            if (mRate != 0) {
                mTv_rmb.setText(format.format(Arith.mul(result1, mRate)));
            }
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        if (mBitmap != null) {
            uploadfile(mBitmap);
        }
    }

    /**
     * Encodes mBitmap as Base64 and posts it as the form fields "content" and "fileName"
     * (Conver.ConverToSystemyy() plus ".png") to URL_LOADFILE through the shared OkHttp client.
     * The call is asynchronous; the reply's body and footer are read into a ResultEnity, and on
     * success the UploadResEntity goes to mHandler.
     */
    private void uploadfile(Bitmap bitmap) {
        OkHttpClient client = NetClient.getInstance().getOkHttpClient();
        String imageBase64 = null;
        try {
            imageBase64 = Commons.getBitmapStrBase64(mBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FormBody.Builder formEncodingBuilder = new FormBody.Builder().add("content", imageBase64).add("fileName",
                Conver.ConverToSystemyy() + ".png");
        Request request = new Request.Builder().url(ProtocolUtils.URL_LOADFILE).post(formEncodingBuilder.build()).build();
        Call call = client.newCall(request);
        mHint.setMessage(getResources().getString(R.string.update_hear_1));
        mHint.show();
        // These callbacks run on an OkHttp worker thread, so the success path hands its result to
        // mHandler to update the image and dialog on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the exception class name is logged, and the dialog stays open
                // for another try.
                mHint.dismiss();
                Log.d("Add_1", e.getClass().getSimpleName());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHint.dismiss();
                String json1 = response.body().string();
                JSONObject jo;
                try {
                    jo = new JSONObject(json1);
                    ResultEnity resopn = new ResultEnity();
                    // Body and footer are copied only when their keys are present in the reply.
                    if (jo.has("body")) {
                        resopn.setBody(jo.getString("body"));
                    }
                    if (jo.has("footer")) {
                        resopn.setFooter(jo.getString("footer"));
                    }
                    if (!resopn.getmFooter().respStatus) {
                        toastInfo(resopn.getmFooter().respMessage);
                    } else {
                        UploadResEntity entity = new UploadResEntity();
                        try {
                            entity = gson.fromJson(resopn.getmBody().getParaORrest(), UploadResEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (entity != null) {
                            Message msg = new Message();
                            msg.obj = entity;
                            // what = 1 is the only case MyHandler handles.
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created when the activity object is built, which ties the no-argument Handler to the main
     * thread's looper.
     */
    private MyHandler mHandler = new MyHandler();

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Shows the uploaded image by URL, closes the dialog and records mSignUrl,
                    // which both submit paths then prefer.
                    UploadResEntity entity = (UploadResEntity) msg.obj;
                    ImageLoader.getInstance().displayImage(entity.getUrl(), mIv_sign);
                    mDialog.dismiss();
                    mSignUrl = entity.getUrl();
                    break;
            }
        }
    }

}
