/*
 * Shows one tax-refund order and lets the user collect it by scanning a code. The order arrives
 * serialized in the starting intent. initData copies each non-empty field into its row and hides
 * rows that have no value. initView_1 then sets the title, the collect button and the progress
 * dots from the numeric status. Pressing the collect button opens a confirm dialog and then the
 * scanner; a successful scan posts the collection request, and on success the order is queried
 * again and the returned copy is rendered through the same initData path.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.QueryOrderEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TPADEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TaxOrderEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.zxing.CaptureActivity;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Arith;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.whell.CurstorDialog_1;
import cn.pridalio.youjifu.utilsorview.view.whell.TelPhoneDialog;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AcquirDealsActivity extends BaseActivity {
    /**
     * The view fields are package-private so the binding class in this package can assign them
     * directly. They are null until ButterKnife.bind runs in onContentChanged, and null again
     * after unbind.
     */
    @BindView(R.id.rl_btn)
    RelativeLayout mRl_btn;
    @BindView(R.id.iv_1)
    ImageView mIv_1;
    @BindView(R.id.iv_2)
    ImageView mIv_2;
    @BindView(R.id.iv_3)
    ImageView mIv_3;
    @BindView(R.id.iv_4)
    ImageView mIv_4;
    @BindView(R.id.tv_tax_money)
    TextView mTv_taxmoney;
    @BindView(R.id.tv_tax_order)
    TextView mTv_taxorder;
    @BindView(R.id.tv_tourist_name)
    TextView mTv_groupname;
    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.tv_shop_num)
    TextView mTv_shopnum;
    @BindView(R.id.tv_shop_name)
    TextView mTv_shopname;
    @BindView(R.id.tv_fee_total)
    TextView mTv_total;
    @BindView(R.id.tv_tax_country)
    TextView mTv_country;
    @BindView(R.id.tv_tax_time)
    TextView mTv_time;
    @BindView(R.id.rl_tax_num)
    RelativeLayout mRl_1;
    @BindView(R.id.rl_tax_money)
    RelativeLayout mRl_2;
    @BindView(R.id.rl_tax_group)
    RelativeLayout mRl_3;
    @BindView(R.id.rl_group_name)
    RelativeLayout mRl_4;
    @BindView(R.id.rl_shop_num)
    RelativeLayout mRl_5;
    @BindView(R.id.rl_shop_name)
    RelativeLayout mRl_6;
    @BindView(R.id.rl_fee_total)
    RelativeLayout mRl_7;
    @BindView(R.id.rl_tax_country)
    RelativeLayout mRl_8;
    @BindView(R.id.rl_tax_time)
    RelativeLayout mRl_9;
    @BindView(R.id.ll_daishou)
    LinearLayout mLl_daishou;
    @BindView(R.id.ll_feiqi)
    LinearLayout mLl_feiqi;
    @BindView(R.id.tv_acquir_title)
    TextView mTv_title;
    @BindView(R.id.tv_tishi)
    TextView mTv_tishi;
    @BindView(R.id.v_1)
    View v_1;
    @BindView(R.id.v_2)
    View v_2;
    @BindView(R.id.v_3)
    View v_3;
    @BindView(R.id.rl_5)
    RelativeLayout mRl_tuishuichenggong;
    @BindView(R.id.rl_daishoudan)
    RelativeLayout mRl_daishoudan;
    @BindView(R.id.tv_daishoudan)
    TextView mTv_daishoudan;

    @BindView(R.id.tv_yishoudan)
    TextView mTv_yihsoudan;
    @BindView(R.id.tv_shenhezhong)
    TextView mTv_shenhezhong;
    @BindView(R.id.tv_tuishuichenggong)
    TextView mTv_tuishuichenggong;

    private MyTitleView mTitle;

    /**
     * Order read from the intent extra "MyTaxOrder". It is never replaced, so its debenture code
     * feeds both the collection request and the follow-up query, even after the screen is
     * refreshed.
     */
    private TaxOrderEntity Entity;
    /**
     * Confirm dialog built once in initView and reused on every press of the collect button; its
     * confirm callback is set again on each press.
     */
    private CurstorDialog_1 mDialog;
    /**
     * Latest order returned by queryorder; it is only used to render the screen again.
     */
    private TaxOrderEntity mTaxEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView triggers onContentChanged, which binds the views and does the first
        // render.
        setContentView(R.layout.activity_acquir_deals);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        //init ButterKnife
        ButterKnife.bind(this);
        // Binding must happen first because initData and initView_1 write to the bound fields. Any
        // exception while rendering, such as a missing extras bundle, is printed, and the screen
        // keeps its layout defaults instead of crashing.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleLeftButton(this);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(R.string.acquir_deals);
        mDialog = new CurstorDialog_1(this);
        // A missing extra gives null and skips rendering. An extra of another type throws
        // ClassCastException, which onContentChanged catches.
        Entity = (TaxOrderEntity) getIntent().getExtras().getSerializable("MyTaxOrder");
        if (Entity != null) {
            initData(Entity);
        }
    }

    /**
     * Every field follows one rule: non-null, non-empty text goes into its TextView, otherwise the
     * whole row is set GONE. Rows are never made visible again here, so a row hidden on the first
     * render stays hidden after a refresh. Amounts pass through getMoney and the create date
     * through getDates.
     */
    private void initData(TaxOrderEntity mEntity) {
        if (mEntity.getDrawbackAmount() != null && !mEntity.getDrawbackAmount().isEmpty()) {
            mTv_taxmoney.setText(getMoney(mEntity.getDrawbackAmount()));
        } else
            mRl_2.setVisibility(View.GONE);
        if (mEntity.getDebentureCode() != null && !mEntity.getDebentureCode().isEmpty()) {
            mTv_taxorder.setText(mEntity.getDebentureCode());
        } else
            mRl_1.setVisibility(View.GONE);
        if (mEntity.getExtPassengerName() != null && !mEntity.getExtPassengerName().isEmpty()) {
            mTv_name.setText(mEntity.getExtPassengerName());
        } else
            mRl_4.setVisibility(View.GONE);
        if (mEntity.getGroupName() != null && !mEntity.getGroupName().isEmpty()) {
            mTv_groupname.setText(mEntity.getGroupName());
        } else
            mRl_3.setVisibility(View.GONE);
        if (mEntity.getShopCode() != null && !mEntity.getShopCode().isEmpty()) {
            mTv_shopnum.setText(mEntity.getShopCode());
        } else
            mRl_5.setVisibility(View.GONE);
        if (mEntity.getShopName() != null && !mEntity.getShopName().isEmpty()) {
            mTv_shopname.setText(mEntity.getShopName());
        } else
            mRl_6.setVisibility(View.GONE);
        if (mEntity.getConsumeAmount() != null && !mEntity.getConsumeAmount().isEmpty()) {
            mTv_total.setText(getMoney(mEntity.getConsumeAmount()));
        } else
            mRl_7.setVisibility(View.GONE);
        if (mEntity.getDrawbackCountry() != null && !mEntity.getDrawbackCountry().isEmpty()) {
            mTv_country.setText(mEntity.getDrawbackCountry());
        } else
            mRl_8.setVisibility(View.GONE);
        if (mEntity.getCreateDate() != null && !mEntity.getCreateDate().isEmpty()) {
            mTv_time.setText(getDates(mEntity.getCreateDate()));
        } else
            mRl_9.setVisibility(View.GONE);
        //具体页面状态
        initView_1(mEntity);
    }

    /**
     * The binding routes clicks of btn_lijishoudan here; any other id falls to default and does
     * nothing.
     */
    @OnClick({R.id.btn_lijishoudan})
    void clikc(View view) {
        switch (view.getId()) {
            case R.id.btn_lijishoudan:
                //打开二维码
                mDialog.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
                    @Override
                    public void onClickEnter() {
                        // onActivityResult matches request code 1 to start collection.
                        startActivityForResult(new Intent(AcquirDealsActivity.this, CaptureActivity.class), 1);
                    }
                });
                // The message, the button texts and the colors are set again on every press before
                // the dialog is shown.
                mDialog.setmMessage(getResources().getString(R.string.acqiris));
                mDialog.setRightcolor(Color.rgb(51, 51, 51));
                mDialog.setmRightTitle(getResources().getString(R.string.enter));
                mDialog.setLeftcolor(Color.rgb(51, 51, 51));
                mDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫到码(CaptureActivity 的 "result")就收单
        if (requestCode == 1 && resultCode == RESULT_OK && data.getStringExtra("result") != null) {
            // Only the presence of the "result" extra is checked; the request uses the order's own
            // debenture code and the member code, not the scanned text.
            startTPAD();
        }
    }

    /**
     * Posts the collection request as JSON to URL_INCOME. The hint is dismissed first in the
     * callback, so it closes on both outcomes. A false respStatus toasts the server message; a
     * true one calls queryorder to fetch the updated order.
     */
    private void startTPAD() {
        TPADEntity entity = new TPADEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.debentureCode = Entity.getDebentureCode();

        mHint.setMessage(getResources().getString(R.string.shodan_1));
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    queryorder();
                }
            }
        }, ProtocolUtils.URL_INCOME);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * Fetches the order by debenture code from URL_QUERYORDER, with no progress hint. On success
     * it parses the body and renders it with initData over the current screen.
     */
    private void queryorder() {
        QueryOrderEntity entity = new QueryOrderEntity();
        entity.debentureCode = Entity.getDebentureCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    // If fromJson throws, the blank instance created here is rendered instead; a
                    // null result skips rendering.
                    mTaxEntity = new TaxOrderEntity();
                    try {
                        mTaxEntity = gson.fromJson(respone.getmBody().getParaORrest(), TaxOrderEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mTaxEntity != null)
                        initData(mTaxEntity);
                }
            }
        }, ProtocolUtils.URL_QUERYORDER);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * Maps the status in ExtStatuJump to the title, the collect button and dots iv_2 to iv_4. The
     * dots are filled with btn_oval_1 up to the step reached: 2 fills one, 6 fills two, 3 and 4
     * fill three. An absent status changes nothing, and a non-numeric one becomes 0 and lands in
     * default. Cases only set views and never reset them, so images or visibility from an earlier
     * render stay in place.
     */
    private void initView_1(TaxOrderEntity mEntity) {
        if (mEntity.getExtStatuJump() == null || mEntity.getExtStatuJump().isEmpty())
            return;
        switch (conver_int(mEntity)) {
            case 1:
                //代收中
                mTv_title.setText(getResources().getString(R.string.collection_order));
                mRl_btn.setVisibility(View.VISIBLE);
                break;
            case 2:
                //审核中
                mTv_title.setText(getResources().getString(R.string.received_single));
                mRl_btn.setVisibility(View.GONE);
                mIv_2.setImageResource(R.drawable.btn_oval_1);
                break;
            case 3:
                //退税成功
                mTv_title.setText(getResources().getString(R.string.tax_success));
                mRl_btn.setVisibility(View.GONE);
                mIv_2.setImageResource(R.drawable.btn_oval_1);
                mIv_3.setImageResource(R.drawable.btn_oval_1);
                mIv_4.setImageResource(R.drawable.btn_oval_1);
                break;
            // Status 4 also puts the order's description into mTv_tishi under the tax_fail title.
            case 4:
                mTv_title.setText(getResources().getString(R.string.tax_fail));
                mRl_btn.setVisibility(View.GONE);
                mTv_tishi.setText(mEntity.getDescription());

                mIv_2.setImageResource(R.drawable.btn_oval_1);
                mIv_3.setImageResource(R.drawable.btn_oval_1);
                mIv_4.setImageResource(R.drawable.btn_oval_1);
                break;
            case 5:
                //不显示中间
                mRl_btn.setVisibility(View.GONE);
                // Status 5 swaps the mLl_daishou block for mLl_feiqi and leaves the title
                // unchanged.
                mLl_daishou.setVisibility(View.GONE);
                mLl_feiqi.setVisibility(View.VISIBLE);
                break;
            case 6:
                //审核通过
                mTv_title.setText(getResources().getString(R.string.shenhetongguo));
                mRl_btn.setVisibility(View.GONE);
                mIv_2.setImageResource(R.drawable.btn_oval_1);
                mIv_3.setImageResource(R.drawable.btn_oval_1);
                break;
            default:
                break;
        }
    }

    /**
     * Reads a 14-digit yyyyMMddHHmmss string and rewrites it as yyyy-MM-dd, two spaces, then
     * HH:mm, dropping the seconds. Both formatters use the default time zone, so the clock time is
     * not shifted. Input that cannot be parsed returns the fixed format-error text instead of
     * throwing.
     */
    private String getDates(String times) {
        DateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date1 = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        String finaltime = null;

        try {
            date1 = format1.parse(times);
            finaltime = simpleDateFormat.format(date1);
            if (finaltime == null)
                finaltime = "时间解析错误";
        } catch (Exception e) {
            e.printStackTrace();
            finaltime = "时间格式错误";
        }
        return finaltime;
    }

    /**
     * A toast is shown and 0 is returned for a non-numeric status, and 0 matches no case in
     * initView_1. For example, "3" gives 3 and "abc" gives 0.
     */
    private int conver_int(TaxOrderEntity mEntity) {
        int type = 0;
        try {
            type = Integer.parseInt(mEntity.getExtStatuJump());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            toastInfo(getResources().getString(R.string.data_conver_exception));
        }
        return type;
    }

    /**
     * Parses the text as a double, passes it with 100 to Arith.div and formats the result with the
     * pattern 0.00, so there are always two decimals. For example, a result of 12.5 shows as
     * 12.50. Any failure, such as non-numeric text, leaves finalmoney null and returns the fixed
     * no-data text.
     */
    private String getMoney(String s) {
        DecimalFormat format = new DecimalFormat("0.00");
        String finalmoney = null;
        try {
            Double sta = Double.parseDouble(s);
            finalmoney = format.format(Arith.div(sta, (double) 100));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (finalmoney == null)
            finalmoney = "暂无数据";
        return finalmoney;
    }
}
