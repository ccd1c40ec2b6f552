/*
 * Shows balance-flow entries as rows with the resulting balance, the change amount, a date, a
 * fixed bill name, payee text and the trade type. The constructor hands the list to the base
 * adapter and keeps the list read back from it, which getItemView indexes by position. Each
 * optional field is checked for null or empty and cleared when absent, so recycled rows show
 * nothing stale. Amounts go through getMoney and the timestamp through deformat.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.BalanceFlowResEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;
import cn.pridalio.youjifu.utilsorview.utils.Arith;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BalanceAdapter extends BaseBaseAdapter<BalanceFlowResEntity> {
    private List<BalanceFlowResEntity> mList = new ArrayList<>();
    private Context mContext;

    public BalanceAdapter(Context context, List<BalanceFlowResEntity> list) {
        super(context);
        mContext = context;
        setDataToAdapter(list);
        mList = getDataList();
    }

    @Override
    public View getItemView(int position, View converView, ViewGroup parent) {
        ViewHodler hodler = null;
        if (converView == null) {
            hodler = new ViewHodler();
            converView = layoutInflater.inflate(R.layout.item_balance, null);
            hodler.mTvBalance = (TextView) converView.findViewById(R.id.tv_balance_money);
            hodler.mTvTimeYY = (TextView) converView.findViewById(R.id.tv_time_yy);
            hodler.mTvBillName = (TextView) converView.findViewById(R.id.tv_billname);
            hodler.mTvMoneyType = (TextView) converView.findViewById(R.id.tv_money_type);
            hodler.mTvBalance_1 = (TextView) converView.findViewById(R.id.tv_balance);
            hodler.mTvTradeType = (TextView) converView.findViewById(R.id.tv_tradetype);
            converView.setTag(hodler);
        } else {
            hodler = (ViewHodler) converView.getTag();
        }
        //余额  AfterAmount
        if (mList.get(position).getAfterAmount() != null && !mList.get(position).getAfterAmount().isEmpty()) {
            // getMoney only receives non-empty text here; text that still fails to parse comes
            // back as "暂无数据".
            hodler.mTvBalance_1.setText(getMoney(mList.get(position).getAfterAmount()));
        } else {
            hodler.mTvBalance_1.setText("");
        }
        //变动金额  TradeAmount
        if (mList.get(position).getTradeAmount() != null && !mList.get(position).getTradeAmount().isEmpty()){
            hodler.mTvBalance.setText(getMoney(mList.get(position).getTradeAmount()));
        } else {
            hodler.mTvBalance.setText("");
        }
        //变动时间  CreateDate
        if (deformat(mList.get(position).getCreateDate()) != null) {
            // deformat is called twice, once to test and once to display; a null or unparsable
            // CreateDate yields null and leaves the time empty.
            hodler.mTvTimeYY.setText(deformat(mList.get(position).getCreateDate()));
        } else {
            hodler.mTvTimeYY.setText("");
        }
        //账单名  无
        hodler.mTvBillName.setText(mContext.getResources().getString(R.string.balance_1));
        //收款方  ExtSubDest
        if (mList.get(position).getExtSubDest() != null && !mList.get(position).getExtSubDest().isEmpty()) {
            hodler.mTvMoneyType.setText(mList.get(position).getExtSubDest());
        } else {
            hodler.mTvMoneyType.setText("");
        }
        //交易类型 tradeType
        hodler.mTvTradeType.setText(mList.get(position).getTradeType());
        return converView;
    }

    /**
     * Parses yyyyMMddHHmmss and returns only the year-month-day part. Any exception, including the
     * one from a null string, is caught and null is returned, which the caller treats as no date.
     */
    private String deformat(String times) {
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String datestr = null;
        try {
            Date date = sdfs.parse(times);
            datestr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datestr;

    }

    /**
     * Returns the hour:minute:second part of a yyyyMMddHHmmss string, or null when it can't be
     * parsed; only ParseException is caught.
     */
    private String deformathh(String times) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat dsf = new SimpleDateFormat("HH:mm:ss");
        String datestr = null;
        try {
            Date date = sdf.parse(times);
            datestr = dsf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datestr;
    }

    /**
     * Per-row view cache stored as the row's tag.
     */
    class ViewHodler {
        TextView mTvBalance;
        TextView mTvTimeYY;
        TextView mTvBillName;
        TextView mTvMoneyType;
        TextView mTvBalance_1;
        TextView mTvTradeType;
    }

    /**
     * Parses the text, runs it through Arith.div with 100 and formats it as 0.00, so "-250" gives
     * "-2.50". Any exception leaves the result null, and null is replaced by "暂无数据", so this never
     * returns null.
     */
    private String getMoney(String money) {
        DecimalFormat df = new DecimalFormat("0.00");
        String moneys = null;
        try {
            double totalDouble = Double.parseDouble(money);
            double kindOfResult = Arith.div(Double.valueOf(totalDouble), Double.valueOf(100));
            moneys = df.format(kindOfResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (moneys == null){
            moneys = "暂无数据";
        }
        return moneys;
    }
}
