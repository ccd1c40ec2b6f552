/*
 * Shows the detail screen for one card transaction or cash record, filling labelled rows and a
 * three-step progress header. initView reads the "className" extra. When it is
 * "UBiDetailsActivity", a BalanceFlowResEntity comes from "SWING_DATA" and its serial is sent to
 * the server, whose reply feeds initData and then initView_1. Otherwise a CashResEntity from
 * "CashResEntitys" goes straight to initData_1 and then initView_2. Both paths hide any row whose
 * value is null or empty and share converters for hundredths amounts, status codes, timestamps and
 * card numbers. The two entity fields are the only state the methods share, and each path reads
 * only its own one.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.QueryFeeDeals;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.BalanceFlowResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CashResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Arith;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 刷卡详细信息界面
 */

public class SwingDealsActivity extends BaseActivity{
    /**
     * Views bound by ButterKnife from activity_swing_deals; they stay null until onContentChanged
     * calls bind, and each text view sits inside one of the mRl_ rows that the fill methods may
     * hide.
     */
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

    /**
     * Row containers: initData and initData_1 set a row to GONE when its value is null or empty,
     * and nothing in this class sets a row back to VISIBLE.
     */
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
    @BindView(R.id.tv_error)
    TextView mTv_error;
    @BindView(R.id.tv_acquir_title)
    TextView mTv_title;
    @BindView(R.id.tv_start_time)
    TextView mTv_start_time;
    @BindView(R.id.tv_end_time)
    TextView mTv_end_time;
    @BindView(R.id.iv_1)
    ImageView mIv_1;
    @BindView(R.id.iv_2)
    ImageView mIv_2;
    @BindView(R.id.iv_3)
    ImageView mIv_3;
    @BindView(R.id.v_1)
    View v_1;
    @BindView(R.id.v_2)
    View v_2;
    @BindView(R.id.rl_daishoudan)
    RelativeLayout mRl_daishoudan;
    @BindView(R.id.tv_daishoudan)
    TextView mTv_daishoudan;
    @BindView(R.id.tv_yishoudan)
    TextView mTv_yihsoudan;
    @BindView(R.id.tv_shenhezhong)
    TextView mTv_shenhezhong;



    private MyTitleView mTitle;
    /**
     * Balance-flow record: first the copy from the intent, then replaced in QueryFeeDeals by the
     * server reply, so initView_1 reads the detailed version.
     */
    private BalanceFlowResEntity mFlowResEntity;
    /**
     * Cash record taken from the intent; it is never refetched and feeds both initData_1 and
     * initView_2.
     */
    private CashResEntity mResEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView triggers onContentChanged, so binding and initView both run before
        // onCreate returns.
        setContentView(R.layout.activity_swing_deals);
    }
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding has to follow the layout inflation; before it every @BindView field is null and
        // the fill methods would throw.
        ButterKnife.bind(this);
        // Any exception from initView, such as a failed cast of an extra, is printed and
        // swallowed, leaving the screen with its layout defaults.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void initView() {
        mTitle=new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleLeftButton(this);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        //修改标题字体颜色
        mTitle.setTitleTextColor(Color.rgb(51,51,51));
        mTitle.setTitleText(R.string.acquir_deals);

       // The caller's class name selects the data source; only the exact string
       // "UBiDetailsActivity" picks the balance-flow path.
       String className= getIntent().getStringExtra("className");
        if (className.equals("UBiDetailsActivity")) {
            mFlowResEntity= (BalanceFlowResEntity) getIntent().getExtras().getSerializable("SWING_DATA");
        }else{
            mResEntity= (CashResEntity) getIntent().getExtras().getSerializable("CashResEntitys");
        }
        // With no braces, this condition governs the QueryFeeDeals call after the blank line, so
        // the request is sent only when the balance-flow extra was present.
        if(mFlowResEntity!=null)

        QueryFeeDeals();
        // The cash path fills the screen at once, while the balance-flow path waits for the server
        // reply.
        if(mResEntity!=null){
            initData_1(mResEntity);
        }
    }
    //刷卡手续费详细信息查询
    private void QueryFeeDeals(){
        // Only the serial of the intent record is sent; every value shown on this path comes from
        // the reply, not from the intent copy.
        QueryFeeDeals deals=new QueryFeeDeals();

        deals.serial=mFlowResEntity.getSerial();
        HttpNet net=new HttpNet(SwingDealsActivity.this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // A false respStatus shows the server message as a toast and leaves every row with
                // its layout defaults.
                if(!respone.getmFooter().respStatus){
                    toastInfo(respone.getmFooter().respMessage);
                }else{
                    BalanceFlowResEntity entity =null;
                    try {
                      // The same JSON is parsed twice: the field copy is what initView_1 reads,
                      // the local copy gates and feeds initData; if parsing throws, entity stays
                      // null and nothing is drawn.
                      mFlowResEntity= gson.fromJson(respone.getmBody().getParaORrest(), BalanceFlowResEntity.class);
                        entity = gson.fromJson(respone.getmBody().getParaORrest(), BalanceFlowResEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(entity!=null){
                        initData(entity);
                    }
                }
            }
        },ProtocolUtils.URL_BALANCEDEALS);
        // The request object is serialised to JSON by HttpNet and sent to URL_BALANCEDEALS; the
        // listener above handles the reply.
        String data= net.getJsonString(deals);
        net.Connect(data);


    }
    //初始化基础数据
    private void initData(BalanceFlowResEntity entity) {
        // Each block hides its row when the value is null or empty, otherwise fills it; amounts go
        // through convertfee, so a trade amount of "12345" shows as "123.45".
        if(entity.getTradeAmount()==null||entity.getTradeAmount().isEmpty()){
            mRl_2.setVisibility(View.GONE);

        }else{
            mTv_taxmoney.setText(convertfee(entity.getTradeAmount()));
        }
        if(entity.getSerial()==null||entity.getSerial().isEmpty()){
           mRl_1.setVisibility(View.GONE);
       }else{
            mTv_taxorder.setText(entity.getSerial());
        }
        mTv_name.setText("TaxFree");
        if(entity.getDescription()==null||entity.getDescription().isEmpty()){
           mRl_3.setVisibility(View.GONE);
       }else{
            mTv_groupname.setText(entity.getDescription());
        }
        // On this path the tv_shop_num row carries the creation date and the tv_shop_name row
        // carries the after-trade amount.
        if(entity.getCreateDate()==null||entity.getCreateDate().isEmpty()){
            mRl_5.setVisibility(View.GONE);
        }else{
            mTv_shopnum.setText(entity.getCreateDate());
        }

        if(entity.getAfterAmount()==null||entity.getAfterAmount().isEmpty()){
            mRl_6.setVisibility(View.GONE);
        }else{
            mTv_shopname.setText(convertfee(entity.getAfterAmount()));
        }
        // When extra details are absent, neither the status row nor the card row is checked, so
        // both keep their layout defaults.
        if(entity.getExtDetil()!=null){
            if(entity.getExtDetil().getResult()==null||entity.getExtDetil().getResult().isEmpty()){
                mRl_7.setVisibility(View.GONE);
            }else{
                // conver_result maps status "1", "2" or "3" to a label; any other integer gives
                // null text.
                mTv_total.setText(conver_result(entity.getExtDetil().getResult()));
            }
        }
        if (entity.getExtDetil()!= null){
            if(entity.getExtDetil().getCardCode()==null||entity.getExtDetil().getCardCode().isEmpty()){
                mRl_8.setVisibility(View.GONE);
            }else{
                // The card code is shown unmasked here, while initData_1 masks it through
                // conver_card.
                mTv_country.setText(entity.getExtDetil().getCardCode());
            }
        }

        // The time row shows the bank_pay label, not a time value.
        mTv_time.setText(getResources().getString(R.string.bank_pay));
        // initView_1 reads mFlowResEntity, which the reply handler already set to this same parsed
        // data.
        initView_1();
    }
    //初始化基础数据
    private void initData_1(CashResEntity entity) {
        // Follows initData for the cash record: amount, withCode, description, creation date,
        // balance, status and card fill the same rows, with the card passed through conver_card.
        if(entity.getAmount()==null||entity.getAmount().isEmpty()){
            mRl_2.setVisibility(View.GONE);

        }else{
            mTv_taxmoney.setText(convertfee(entity.getAmount()));
        }
        if(entity.getWithCode()==null||entity.getWithCode().isEmpty()){
            mRl_1.setVisibility(View.GONE);
        }else{
            mTv_taxorder.setText(entity.getWithCode());
        }
        if(entity.getDescription()==null||entity.getDescription().isEmpty()){
            mRl_3.setVisibility(View.GONE);
        }else{
            mTv_groupname.setText(entity.getDescription());
        }
        mTv_name.setText("TaxFree");
        if(entity.getCreateDate()==null||entity.getCreateDate().isEmpty()){
            mRl_5.setVisibility(View.GONE);
        }else{
            mTv_shopnum.setText(entity.getCreateDate());
        }
        if(entity.getBalanceAmount()==null||entity.getBalanceAmount().isEmpty()){
            mRl_6.setVisibility(View.GONE);
        }else{
            mTv_shopname.setText(convertfee(entity.getBalanceAmount()));
        }
        if(entity.getResult()==null||entity.getResult().isEmpty()){
            mRl_7.setVisibility(View.GONE);
        }else{
            mTv_total.setText(conver_result(entity.getResult()));
        }
        if(entity.getCardCode()==null||entity.getCardCode().isEmpty()){
            mRl_8.setVisibility(View.GONE);
        }else{
            mTv_country.setText(conver_card(entity.getCardCode()));
        }

        mTv_time.setText(R.string.bank_pay);
        // initView_2 reads mResEntity, the same object passed in here.
        initView_2();
    }
    //转换状态码
    private String conver_result(String result){
        // Returns the label for status 1, 2 or 3; other integers leave resu null, and text that is
        // not an integer returns the data_conver_exception label, so "02" maps like "2" but "2.0"
        // does not.
        String resu=null;
        try {
            int ss= Integer.parseInt(result);
            switch (ss){
                case 1:
                    resu=getResources().getString(R.string.soccer);
                    break;
                case 2:
                    resu=getResources().getString(R.string.failure);
                    break;
                case 3:
                    resu=getResources().getString(R.string.daidakuan);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            resu=getResources().getString(R.string.data_conver_exception);
        }
        return resu;
    }
    //转换数据两位小数
    private String convertfee(String result){
        // Input is in hundredths: with Arith.div dividing by 100 and the "0.00" pattern, "12345"
        // shows as "123.45" and "5" as "0.05". Only a NumberFormatException from parsing gives the
        // error text, so callers check for null first.
        String money =null;
        DecimalFormat format=new DecimalFormat("0.00");

        try {
            double data= Arith.div(Double.parseDouble(result),100.00);
            money=format.format(data);
            if(money==null){
                money="暂无数据";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            money="数据解析异常";
        }
        return  money;
    }
    //初始化页面
    private void initView_1(){
        // Draws the three-step header from the extra details' status. Status 1 marks the first two
        // steps with btn_oval_1 and the third with soccer_3, and fills start and end from the
        // detail's create and confirm dates. Status 2 marks all three with btn_oval_1 and shows
        // the detail description as the error. Status 3 marks two steps, using the record's own
        // create date, and leaves the third icon and end time untouched. A 0 from a failed parse
        // changes nothing.
        if(mFlowResEntity.getExtDetil()!=null){
           if(mFlowResEntity.getExtDetil().getResult()!=null&&!mFlowResEntity.getExtDetil().getResult().isEmpty()){
               int result=conver_int(mFlowResEntity.getExtDetil().getResult());
               switch (result){
                   case 1:
                       mTv_title.setText(getResources().getString(R.string.daozhang_soccer));
                       mIv_1.setImageResource(R.drawable.btn_oval_1);
                       mIv_2.setImageResource(R.drawable.btn_oval_1);
                       mIv_3.setImageResource(R.drawable.soccer_3);
                       mTv_daishoudan.setText(getResources().getString(R.string.tixian_shenqing));
                       mTv_yihsoudan.setText(getResources().getString(R.string.chulizhong));
                       mTv_shenhezhong.setText(getResources().getString(R.string.daozhang_soccer));
                       mTv_start_time.setText(getDates(mFlowResEntity.getExtDetil().getCreateDate()));
                       mTv_end_time.setText(getDates(mFlowResEntity.getExtDetil().getConfirmDate()));
                       break;

                   case 2:
                       mTv_title.setText(getResources().getString(R.string.feed_fail));
                       mIv_1.setImageResource(R.drawable.btn_oval_1);
                       mIv_2.setImageResource(R.drawable.btn_oval_1);
                       mIv_3.setImageResource(R.drawable.btn_oval_1);
                       mTv_daishoudan.setText(getResources().getString(R.string.tixian_shenqing));
                       mTv_yihsoudan.setText(getResources().getString(R.string.chulizhong));
                       mTv_shenhezhong.setText(getResources().getString(R.string.daozhang_soccer));
                       mTv_start_time.setText(getDates(mFlowResEntity.getExtDetil().getCreateDate()));
                       mTv_end_time.setText(getDates(mFlowResEntity.getExtDetil().getConfirmDate()));
                       try {
                           mTv_error.setText(mFlowResEntity.getExtDetil().getDescription());
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                       break;
                   case 3:
                       mTv_title.setText(getResources().getString(R.string.chulizhong));
                       mIv_1.setImageResource(R.drawable.btn_oval_1);
                       mIv_2.setImageResource(R.drawable.btn_oval_1);
                       mTv_daishoudan.setText(getResources().getString(R.string.tixian_shenqing));
                       mTv_yihsoudan.setText(getResources().getString(R.string.chulizhong));
                       mTv_shenhezhong.setText(getResources().getString(R.string.daozhang_soccer));
                       mTv_start_time.setText(getDates(mFlowResEntity.getCreateDate()));
                       break;
                   default:
                       break;
               }
           }
        }
    }
    //不存在扩展信息
    private void initView_2(){
         // Same three-step logic for the cash record, which has only one date, so statuses 1 and 2
         // show its create date as both start and end time.
         if(mResEntity.getResult()!=null&&!mResEntity.getResult().isEmpty()){
               int result=conver_int(mResEntity.getResult());
               switch (result){
                   case 1:
                       mTv_title.setText(getResources().getString(R.string.daozhang_soccer));
                       mIv_1.setImageResource(R.drawable.btn_oval_1);
                       mIv_2.setImageResource(R.drawable.btn_oval_1);
                       mIv_3.setImageResource(R.drawable.soccer_3);
                       mTv_daishoudan.setText(getResources().getString(R.string.tixian_shenqing));
                       mTv_yihsoudan.setText(getResources().getString(R.string.chulizhong));
                       mTv_shenhezhong.setText(getResources().getString(R.string.daozhang_soccer));
                       mTv_start_time.setText(getDates(mResEntity.getCreateDate()));
                       mTv_end_time.setText(getDates(mResEntity.getCreateDate()));
                       break;

                   case 2:
                       mTv_title.setText(getResources().getString(R.string.feed_fail));
                       mIv_1.setImageResource(R.drawable.btn_oval_1);
                       mIv_2.setImageResource(R.drawable.btn_oval_1);
                       mIv_3.setImageResource(R.drawable.btn_oval_1);
                       mTv_daishoudan.setText(getResources().getString(R.string.tixian_shenqing));
                       mTv_yihsoudan.setText(getResources().getString(R.string.chulizhong));
                       mTv_shenhezhong.setText(getResources().getString(R.string.daozhang_soccer));
                       mTv_start_time.setText(getDates(mResEntity.getCreateDate()));
                       mTv_end_time.setText(getDates(mResEntity.getCreateDate()));
                       try {
                           mTv_error.setText(mResEntity.getDescription());
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                       break;
                   case 3:
                       mTv_title.setText(getResources().getString(R.string.chulizhong));
                       mIv_1.setImageResource(R.drawable.btn_oval_1);
                       mIv_2.setImageResource(R.drawable.btn_oval_1);
                       mTv_daishoudan.setText(getResources().getString(R.string.tixian_shenqing));
                       mTv_yihsoudan.setText(getResources().getString(R.string.chulizhong));
                       mTv_shenhezhong.setText(getResources().getString(R.string.daozhang_soccer));
                       mTv_start_time.setText(getDates(mResEntity.getCreateDate()));
                       break;
                   default:
                       break;
               }

        }
    }
    //将查询币流到账时间格式化
    private String getDates(String times){
        // Turns a yyyyMMddHHmmss string into "yyyy-MM-dd  HH:mm" with two spaces, dropping the
        // seconds; null or unparsable input makes parse throw, and the catch returns the 时间格式错误
        // text. The parser is lenient by default, so an out-of-range month or day rolls over
        // instead of failing.
        String time=null;
        SimpleDateFormat str=new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat str_1=new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        try {
            Date date=str.parse(times);
            time=str_1.format(date);
            if(time==null){
                time="时间解析错误";
            }

        } catch (Exception e) {
            e.printStackTrace();
            time="时间格式错误";
        }
        return time;
    }
    //转换银行到帐状态类型
    private int conver_int(String results){
        // Returns 0 after a toast when the text is not an integer; 0 matches no case in initView_1
        // or initView_2, so the header stays as the layout set it.
        int result=0;

        try {
            result= Integer.parseInt(results);
        } catch (Exception e) {
            e.printStackTrace();
            toastInfo(getResources().getString(R.string.data_conver_exception));
        }
        return  result;
    }
    //转换银行卡显示位数
    private String  conver_card(String cardCode){
        // Codes shorter than 8 characters get the conver_card_fiar label; otherwise the first and
        // last four characters wrap a fixed mask, so "1234567812345678" becomes "1234****
        // ****5678" whatever the length. The caller has already ruled out null and empty codes.
        String result=null;
        StringBuffer buffer=new StringBuffer();
        if(cardCode.length()<8){
            result=getResources().getString(R.string.conver_card_fiar);
        }else{
            buffer.append(cardCode.substring(0,4));
            buffer.append("**** ****");
            buffer.append(cardCode.substring(cardCode.length()-4,cardCode.length()));
            result=buffer.toString();
        }

        return result;
    }


}
