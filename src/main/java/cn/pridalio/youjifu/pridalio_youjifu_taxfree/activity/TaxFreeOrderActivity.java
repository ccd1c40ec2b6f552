/*
 * Shows one tax refund order together with the tourist it belongs to. After setContentView,
 * onContentChanged binds the views, and initView reads the order passed under TAX_ORDER. That
 * order's debenture code drives a first request to URL_QUERYORDER. The parsed order then supplies
 * the passenger code for a second request to URL_PASSENGER, and only after both answers arrive
 * does initView_1 fill the text views. The order and tourist kept in mTaxEntity and mResEntity are
 * what the edit, add and back actions hand to the next screen, and each of those actions finishes
 * this one.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.GroupEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.QueryOrderEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TaxOrderEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.ToristResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Arith;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

import com.google.gson.JsonSyntaxException;

import java.text.DecimalFormat;

/**
 * 退税单详情页面
 */

public class TaxFreeOrderActivity extends BaseActivity implements View.OnClickListener {
    private MyTitleView mTitle ;
    /**
     * Starts as an empty tourist, so the navigation extras carry a non-null value even before the
     * passenger request returns; QueryGroup replaces it with the parsed response.
     */
    private ToristResEntity mResEntity = new ToristResEntity() ;
    /**
     * The order received through the intent; only its debenture code is used, as the key for
     * queryorder.
     */
    private TaxOrderEntity mEntity ;
    /**
     * The order as returned by the server; it stays null until queryorder gets a successful
     * status, and it is what the edit button sends on to WriteTaxActivity.
     */
    private TaxOrderEntity mTaxEntity ;
    @BindView(R.id.tv_tax_country)
    TextView mTv_country ; //退税国
    @BindView(R.id.tv_firm)
    TextView mTv_company ; //退税公司
    @BindView(R.id.tv_shop_num)
    TextView mTv_shopnum ; //店铺代号
    @BindView(R.id.tv_shop_name)
    TextView mTv_shopname ; //店铺名称
    @BindView(R.id.tv_fee_total)
    TextView mTv_total ; //消费总额
    @BindView(R.id.tv_tax_money)
    TextView mTv_taxmoney ; //退税金额
    @BindView(R.id.tv_lastname)
    TextView mTv_lastname ; //姓
    @BindView(R.id.tv_firstname)
    TextView mTv_firstname ; //名
    @BindView(R.id.tv_adress)
    TextView mTv_adress ; //地址
    @BindView(R.id.tv_e_email)
    TextView mTv_email ; //邮箱
    @BindView(R.id.tv_passport)
    TextView mTv_passport; //护照
    @BindView(R.id.tv_bank_card)
    TextView mTv_card  ; //银行卡
    @BindView(R.id.tv_black)
    TextView mTv_tax_num ; //退税单号
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_free_order);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding here works because setContentView calls onContentChanged once the layout is
        // inflated, so the views already exist. Any exception during setup is only printed, and
        // the screen keeps its layout text.
        ButterKnife.bind(this);
        try {
            initView() ;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView(){
        mTitle = new MyTitleView(findViewById(R.id.top_in)) ;
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51,51,51));
        mTitle.getLeftButton().setVisibility(View.VISIBLE);
        mTitle.setTitleText(R.string.tax_orders);
        // Registers this activity's onClick as the listener for the right-hand edit button.
        mTitle.setTitleRightButton(this,getResources().getString(R.string.bianji));
        mTitle.setTitleRightTextColor(Color.rgb(55,96,200));
        // When the TAX_ORDER extra yields null, no request is made and every field keeps its
        // layout text.
        mEntity = (TaxOrderEntity)getIntent().getExtras().getSerializable("TAX_ORDER");
        if(mEntity!=null){
            queryorder();
        }
    }
    private void queryorder(){
        QueryOrderEntity entity = new QueryOrderEntity() ;
        // Only the debenture code is sent; the full order details come back in the response.
        entity.debentureCode = mEntity.getDebentureCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // A failed status shows the server's message and ends the chain here, so the
                // passenger is never queried.
                if(!respone.getmFooter().respStatus){
                    toastInfo(respone.getmFooter().respMessage);
                }else{
                    // Pre-set to an empty order, so a parse exception still leaves a non-null
                    // value and the passenger query goes ahead with empty fields. If fromJson
                    // returns null instead, the check below stops the chain.
                    mTaxEntity = new TaxOrderEntity() ;
                    try {
                        mTaxEntity = gson.fromJson(respone.getmBody().getParaORrest(),TaxOrderEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(mTaxEntity!=null){
                        QueryGroup(mTaxEntity);
                    }
                }
            }
        },ProtocolUtils.URL_QUERYORDER);
        net.Connect(net.getJsonString(entity));
    }

    private void QueryGroup(final TaxOrderEntity mOrderEntity){
        GroupEntity entity = new GroupEntity() ;
        // The passenger code is taken from the server's order, not the intent's, which links this
        // order to its tourist.
        entity.passengerCode = mOrderEntity.getPassengerCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if(!respone.getmFooter().respStatus){
                    toastInfo(respone.getmFooter().respMessage);
                }else {
                    try {
                        // If parsing throws, mResEntity keeps its previous value (at first the
                        // empty tourist), and the views are still filled.
                        mResEntity = gson.fromJson(respone.getmBody().getParaORrest(), ToristResEntity.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if(mResEntity!=null){
                        initView_1(mOrderEntity);
                    }

                }
            }
        },ProtocolUtils.URL_PASSENGER);
        net.Connect(net.getJsonString(entity));
    }
    /**
     * Sets each text view only when its value is non-null and non-empty, so missing data leaves
     * the layout's default text. Order fields come from the argument, and tourist fields come from
     * mResEntity.
     */
    private void initView_1(TaxOrderEntity mOrderEntity){
        if(mOrderEntity.getDebentureCode()!=null && !mOrderEntity.getDebentureCode().isEmpty()){
            mTv_tax_num.setText(mOrderEntity.getDebentureCode());
        }
        if(mOrderEntity.getDrawbackCountry()!=null && !mOrderEntity.getDrawbackCountry().isEmpty()){
            mTv_country.setText(mOrderEntity.getDrawbackCountry());
        }
        if(mOrderEntity.getDrawbackCompany()!=null && !mOrderEntity.getDrawbackCompany().isEmpty()){
            mTv_company.setText(mOrderEntity.getDrawbackCompany());
        }
        if(mOrderEntity.getShopCode()!=null && !mOrderEntity.getShopCode().isEmpty()){
            mTv_shopnum.setText(mOrderEntity.getShopCode());
        }
        if(mOrderEntity.getShopName()!=null && !mOrderEntity.getShopName().isEmpty()){
            mTv_shopname.setText(mOrderEntity.getShopName());
        }
        if(mOrderEntity.getConsumeAmount()!=null && !mOrderEntity.getConsumeAmount().isEmpty()){
            // Amounts arrive as strings and are passed through getMoney before display.
            mTv_total.setText(getMoney(mOrderEntity.getConsumeAmount()));
        }
        if(mOrderEntity.getDrawbackAmount()!=null && !mOrderEntity.getDrawbackAmount().isEmpty()){
            mTv_taxmoney.setText(getMoney(mOrderEntity.getDrawbackAmount()));
        }
        if(mResEntity.getEnglishSurname()!=null && !mResEntity.getEnglishSurname().isEmpty()){
            mTv_lastname.setText(mResEntity.getEnglishSurname());
        }
        if(mResEntity.getEnglishName()!=null && !mResEntity.getEnglishName().isEmpty()){
            mTv_firstname.setText(mResEntity.getEnglishName());
        }
        if(mResEntity.getAddress()!=null && !mResEntity.getAddress().isEmpty()){
            mTv_adress.setText(mResEntity.getAddress());
        }
        if(mResEntity.getEmail()!=null && !mResEntity.getEmail().isEmpty()){
            mTv_email.setText(mResEntity.getEmail());
        }
        if(mResEntity.getIdCode()!=null && !mResEntity.getIdCode().isEmpty()){
            mTv_passport.setText(mResEntity.getIdCode());
        }
        // The card number sits inside a nested object, so that object is null-checked before its
        // card code.
        if(mResEntity.getExtMemberBackcardResp()!=null &&  mResEntity.getExtMemberBackcardResp().getCardCode()!= null&& !mResEntity.getExtMemberBackcardResp().getCardCode().isEmpty()){
            mTv_card.setText(mResEntity.getExtMemberBackcardResp().getCardCode());
        }
    }
    /**
     * ButterKnife binds this to the add-order and back buttons; each branch starts another screen
     * and finishes this one.
     */
    @OnClick({R.id.add_taxorder, R.id.back})
    void click(View view){
        Intent intent ;
        Bundle bundle ;
        switch (view.getId()){
            case R.id.add_taxorder:
                intent = new Intent(this,WriteTaxActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("ADD_TOURIST",mResEntity);
                intent.putExtras(bundle);
                // Here create_type is 1 and only the tourist is passed, while the edit path in
                // onClick passes create_type 2 together with the order.
                intent.putExtra("create_type",1);
                startActivity(intent);
                finish();
                break;
            case R.id.back:
                intent = new Intent(this, AddGuestDealsActivity.class);
                bundle = new Bundle();
                // With CLEAR_TOP, an AddGuestDealsActivity already in the task has the activities
                // above it closed instead of a new copy being stacked; the tourist goes back under
                // RESENTITY.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bundle.putSerializable("RESENTITY",mResEntity);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 返回键:回到游客详情页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key repeats the back button's navigation and returns true, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this,AddGuestDealsActivity.class) ;
            Bundle bundle = new Bundle() ;
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putSerializable("RESENTITY",mResEntity);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Turns a numeric string into display text. It passes the parsed value and 100.0 to Arith.div
     * and formats the result with the pattern 0.00, so a result of 5 shows as 5.00 and 0.5 shows
     * as 0.50. A string that is not a number, such as abc, makes parseDouble throw, and the method
     * returns 暂无数据 instead.
     */
    private String getMoney(String money){
        DecimalFormat format = new DecimalFormat("0.00");
        String moneys = null ;
        try {
            moneys = format.format(Arith.div(Double.parseDouble(money),100.0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(moneys==null){
            moneys = "暂无数据" ;
        }
        return moneys ;
    }
    @Override
    public void onClick(View v) {

        // Handles title-bar clicks. The edit button sends both the server order and the tourist
        // with create_type 2, and the back case repeats the navigation in click and onKeyDown.
        switch (v.getId()){
            case R.id.rl_title_right:
                Intent intent = new Intent(this,WriteTaxActivity.class);
                Bundle bundle = new Bundle();
                // This is null if the order query has not yet returned a successful status.
                bundle.putSerializable("TaxEntity",mTaxEntity);
                bundle.putSerializable("ADD_TOURIST",mResEntity);
                intent.putExtras(bundle);
                intent.putExtra("create_type",2);
                startActivity(intent);
                finish();
                break;
            case R.id.back:
                Intent intent1= new Intent(this, AddGuestDealsActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle1= new Bundle();
                bundle1.putSerializable("RESENTITY",mResEntity);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                finish();
                break;
        }
    }
}
