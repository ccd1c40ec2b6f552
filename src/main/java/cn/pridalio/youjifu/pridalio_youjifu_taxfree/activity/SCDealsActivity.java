/*
 * Detail screen for one transaction record. onContentChanged binds views, sets up the title bar
 * whose left button finishes the screen, then initView reads the record from the launching Intent.
 * A "className" extra of SwingCardDealsActivity selects a SwingCardEntity under "Swing_data"; any
 * other value selects a BalanceFlowResEntity under "SWING_DATA". initData or initData_1 then fills
 * the matching rows and hides rows whose value is absent, using the formatters below for dates,
 * amounts, status codes and the masked card number.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.SwingCardEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.BalanceFlowResEntity;
import cn.pridalio.youjifu.utilsorview.utils.Arith;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SCDealsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_transaction)
    LinearLayout mLl_1;
    @BindView(R.id.ll_type)
    LinearLayout mLl_2;
    @BindView(R.id.ll_jiangli)
    LinearLayout mLl_3;
    @BindView(R.id.ll_rate)
    LinearLayout mLl_4;
    @BindView(R.id.ll_raws_total)
    LinearLayout mLl_5;
    @BindView(R.id.ll_pay_people)
    LinearLayout mLl_6;
    @BindView(R.id.ll_pay_mothed)
    LinearLayout mLl_7;
    @BindView(R.id.ll_time)
    LinearLayout mLl_8;
    @BindView(R.id.ll_balance)
    LinearLayout mLl_9;
    @BindView(R.id.ll_anarchy)
    LinearLayout mLl_10;
    @BindView(R.id.ll_note)
    LinearLayout mLl_11;
    @BindView(R.id.tv_balance)
    TextView mTv_Balance;
    @BindView(R.id.tv_pay_mothed)
    TextView mTv_Moth;
    @BindView(R.id.tv_pay_people)
    TextView mTv_Pay;
    @BindView(R.id.tv_total)
    TextView mTv_total;
    @BindView(R.id.tv_rate)
    TextView mTv_Rate;
    @BindView(R.id.tv_raws)
    TextView mTv_Rws;
    @BindView(R.id.tv_transaction)
    TextView mTv_Tra;
    @BindView(R.id.tv_anarchy)
    TextView mTv_anarchy;
    @BindView(R.id.tv_time)
    TextView mTv_time;
    @BindView(R.id.tv_type)
    TextView mTv_Type;
    @BindView(R.id.tv_note)
    TextView mTv_note;
    /**
     * Built over the included top_in layout; its left button uses this activity as click listener.
     */
    private MyTitleView mTitle;
    /**
     * initView sets at most one of these two, and which one is non-null decides which filler runs.
     */
    private SwingCardEntity mCardEntity;
    private BalanceFlowResEntity mFlowEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scdeals);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(R.string.deals);
        mTitle.setTitleLeftButton(this);
        initView();
    }

    /**
     * The UBiDetailsActivity branch and the fallback read the same key and type, so every class
     * name other than SwingCardDealsActivity behaves alike. Each filler runs only when its entity
     * came back non-null.
     */
    private void initView() {
        String className = getIntent().getStringExtra("className");
        if (className.equals("SwingCardDealsActivity")) {
            mCardEntity = (SwingCardEntity) getIntent().getExtras().getSerializable("Swing_data");
        } else if (className.equals("UBiDetailsActivity")) {
            mFlowEntity = (BalanceFlowResEntity) getIntent().getExtras().getSerializable("SWING_DATA");
        } else {
            mFlowEntity = (BalanceFlowResEntity) getIntent().getExtras().getSerializable("SWING_DATA");
        }
        if (mCardEntity != null) {
            initData();
        }
        if (mFlowEntity != null) {
            initData_1();
        }
    }


    /**
     * Card path: each of these rows shows its value or is hidden when the value is null or empty,
     * and the status row always gets a fixed string. Rows not touched here keep their layout
     * defaults.
     */
    private void initData() {
        if (mCardEntity.getCashCode() != null && !mCardEntity.getCashCode().isEmpty()) {
            mTv_Tra.setText(mCardEntity.getCashCode());
        } else {
            mLl_1.setVisibility(View.GONE);
        }
        if (mCardEntity.getExchangeRate() != null && !mCardEntity.getExchangeRate().isEmpty()) {
            mTv_Rate.setText(mCardEntity.getExchangeRate());
        } else {
            mLl_4.setVisibility(View.GONE);
        }

        if (mCardEntity.getTradeAmountR() != null && !mCardEntity.getTradeAmountR().isEmpty()) {
            mTv_total.setText(mCardEntity.getTradeAmountR());
        } else {
            mLl_5.setVisibility(View.GONE);
        }
        if (mCardEntity.getTradeAmountE() != null && !mCardEntity.getTradeAmountE().isEmpty()) {
            mTv_Pay.setText(mCardEntity.getTradeAmountE());
        } else {
            mLl_6.setVisibility(View.GONE);
        }
        if (mCardEntity.getCreateDate() != null && !mCardEntity.getCreateDate().isEmpty()) {
            mTv_time.setText(getDates(mCardEntity.getCreateDate()));
        } else {
            mLl_8.setVisibility(View.GONE);
        }
        mTv_anarchy.setText(getResources().getString(R.string.swing_soccer));
    }

    /**
     * Flow path: the rate, total and payer rows are always hidden and the pay method is fixed to
     * "TaxFree". Type, amount, status and note are set only when present, but their rows are never
     * hidden, so a missing value leaves the layout's default text. getExtDetil is checked for null
     * before its fields are read.
     */
    private void initData_1() {
        if (mFlowEntity.getSerial() != null && !mFlowEntity.getSerial().isEmpty()) {
            mTv_Tra.setText(mFlowEntity.getSerial());
        } else {
            mLl_1.setVisibility(View.GONE);
        }

        if (mFlowEntity.getExtDetilFlag() != null && !mFlowEntity.getExtDetilFlag().isEmpty()) {
            mTv_Type.setText(Conver_type(mFlowEntity.getExtDetilFlag()));
        }
        if (mFlowEntity.getTradeAmount() != null && !mFlowEntity.getTradeAmount().isEmpty()) {
            mTv_Rws.setText(convertfee(mFlowEntity.getTradeAmount()));
        }
        mLl_4.setVisibility(View.GONE);
        mLl_5.setVisibility(View.GONE);
        mLl_6.setVisibility(View.GONE);
        mTv_Moth.setText("TaxFree");
        if (mFlowEntity.getCreateDate() != null && !mFlowEntity.getCreateDate().isEmpty()) {
            mTv_time.setText(getDates(mFlowEntity.getCreateDate()));
        } else {
            mLl_8.setVisibility(View.GONE);
        }
        if ((mFlowEntity.getExtDetil() != null) && mFlowEntity.getExtDetil().getResult() != null && !mFlowEntity.getExtDetil().getResult().isEmpty()) {
            mTv_anarchy.setText(conver_int(mFlowEntity.getExtDetil().getResult()));
        }

        if ((mFlowEntity.getExtDetil() != null) && mFlowEntity.getExtDetil().getCardCode() != null && !mFlowEntity.getExtDetil().getCardCode().isEmpty()) {
            mTv_note.setText(getConver_num(mFlowEntity.getExtDetil().getCardCode()));
        }
    }

    /**
     * Parses a 14-digit yyyyMMddHHmmss stamp and reprints it as yyyy-MM-dd, two spaces, HH:mm,
     * dropping the seconds; both formats use the default time zone, so the clock time is
     * unchanged. A parse failure returns a fixed error text instead of throwing.
     */
    private String getDates(String times) {
        String time = null;
        DateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        try {
            Date d = sdf.parse(times);
            time = sdf1.format(d);
            if (time == null) {
                time = "时间解析错误";
            }
        } catch (Exception e) {
            e.printStackTrace();
            time = "时间格式错误";
        }
        return time;
    }

    /**
     * Maps type code 1, 2 or 3 to a string resource through the application context; any other
     * number leaves the result null, and a non-numeric code yields the data_conver_exception
     * string.
     */
    private String Conver_type(String extDetil) {
        String str = null;
        try {
            int s = Integer.parseInt(extDetil);
            switch (s) {
                case 1:
                    str = Mapplication.appContext.getResources().getString(R.string.tixian);
                    break;
                case 2:
                    str = Mapplication.appContext.getResources().getString(R.string.shuaka_raws);
                    break;
                case 3:
                    str = Mapplication.appContext.getResources().getString(R.string.tax_raws);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            str = Mapplication.appContext.getResources().getString(R.string.data_conver_exception);
        }
        return str;
    }

    /**
     * The parsed value and 100.0 go to Arith.div, and pattern "0.00" always prints two decimals,
     * so a quotient of 12.5 shows as "12.50". A non-numeric input returns a fixed error text.
     */
    private String convertfee(String result) {
        DecimalFormat df = new DecimalFormat("0.00");
        String str = null;
        try {
            double parseDouble = Double.parseDouble(result);
            Double div = Arith.div(parseDouble, 100.0);
            str = df.format(div);
            if (str == null) {
                str = "暂无数据";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            str = "数据解析异常";
        }
        return str;
    }

    /**
     * Status codes 0 to 3 map to string resources; other numbers return null. A non-numeric code
     * both toasts and returns the data_conver_exception string.
     */
    private String conver_int(String results) {
        String nums = null;
        int s;
        try {
            s = Integer.parseInt(results);
        } catch (Exception e) {
            e.printStackTrace();
            toastInfo(getResources().getString(R.string.data_conver_exception));
            return getResources().getString(R.string.data_conver_exception);
        }
        switch (s) {
            case 0:
                nums = getResources().getString(R.string.no_information);
                break;
            case 1:
                nums = getResources().getString(R.string.daozhang_soccer);
                break;
            case 2:
                nums = getResources().getString(R.string.feed_fail);
                break;
            case 3:
                nums = getResources().getString(R.string.chulizhong);
                break;
        }
        return nums;
    }

    /**
     * Masks a card number to its first four characters, "**** ****" and its last four, so
     * "1234567890123456" becomes "1234**** ****3456". Null, empty or fewer than four characters
     * gives no_information, the last through the caught substring exception; with four to seven
     * characters the ends overlap, so "12345" gives "1234**** ****2345".
     */
    public String getConver_num(String num) {
        StringBuffer buff = new StringBuffer();

        if (num == null) {
            return getResources().getString(R.string.no_information);
        }
        if (num.isEmpty()) {
            return getResources().getString(R.string.no_information);
        } else {
            String num1 = null;
            try {
                num1 = num.substring(0, 4);
                buff.append(num1);
                buff.append("**** ****");
                String num2 = null;
                num2 = num.substring(num.length() - 4, num.length());
                buff.append(num2);
            } catch (Exception e) {
                e.printStackTrace();
                return getResources().getString(R.string.no_information);
            }

            return buff.toString();
        }
    }

    /**
     * Only the title's left button registers this listener, so any click here closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
