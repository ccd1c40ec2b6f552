/*
 * Shows balance-flow entries as list rows with a type label, trade type, amount, time and
 * destination text. The constructor gives the list to the base adapter and keeps the list it reads
 * back, which getItemView then indexes by position. Each row's fields pass through three private
 * converters: Conver_type turns a numeric flag into a string resource, convertfee formats the
 * amount with two decimals, and getDates reformats a compact timestamp. Each converter catches the
 * bad input it expects and returns fallback text instead.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.BalanceFlowResEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;
import cn.pridalio.youjifu.utilsorview.utils.Arith;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddCashAdapter extends BaseBaseAdapter<BalanceFlowResEntity>{
    private List<BalanceFlowResEntity> mList = new ArrayList<>();

    public AddCashAdapter(Context context, List<BalanceFlowResEntity> list) {
        super(context);
        setDataToAdapter(list);
        // mList is read back from the base adapter after setDataToAdapter, so rows are drawn from
        // whatever list the base class holds.
        mList = getDataList();
    }

    @Override
    public View getItemView(int position, View converView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates item_cash_add and caches its views in a holder tag; a recycled row
        // takes the holder back from its tag.
        if (converView == null){
            holder = new ViewHolder();
            converView = layoutInflater.inflate(R.layout.item_cash_add,null);
            holder.mTv_type = (TextView) converView.findViewById(R.id.tv_bank_card);
            holder.mTv_fee_type = (TextView) converView.findViewById(R.id.tv_tradeType);
            holder.mTv_total_money = (TextView) converView.findViewById(R.id.tv_ubi);
            holder.mTv_note = (TextView) converView.findViewById(R.id.tv_money_type);
            holder.mTv_time = (TextView) converView.findViewById(R.id.tv_time_hh);
            converView.setTag(holder);
        }else{
            holder = (ViewHolder) converView.getTag();
        }

        holder.mTv_type.setText(Conver_type(mList.get(position).getExtDetilFlag()));
        holder.mTv_fee_type.setText(mList.get(position).getTradeType());
        holder.mTv_total_money.setText(convertfee(mList.get(position).getTradeAmount()));
        holder.mTv_time.setText(getDates(mList.get(position).getCreateDate()));
        holder.mTv_note.setText(mList.get(position).getExtSubDest());
        return converView;
    }

    /**
     * Parses the flag and picks tixian, shuaka_raws or tax_raws for 1, 2 or 3; any other number
     * leaves the result null. Null or non-numeric text makes parseInt throw, which is caught and
     * turned into the no_information string.
     */
    private String Conver_type(String extDetil) {
        String result = null;
        try {
            int s = Integer.parseInt(extDetil);
            switch (s){
                case 1:
                    result = Mapplication.appContext.getResources().getString(R.string.tixian);
                    break;
                case 2:
                    result = Mapplication.appContext.getResources().getString(R.string.shuaka_raws);
                    break;
                case 3:
                    result = Mapplication.appContext.getResources().getString(R.string.tax_raws);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
            result = Mapplication.appContext.getResources().getString(R.string.no_information);
        }
        return result;
    }


    class ViewHolder{
        TextView mTv_type;
        TextView mTv_fee_type;
        TextView mTv_total_money;
        TextView mTv_time;
        TextView mTv_note;
    }

    /**
     * Parses the amount, runs it through Arith.div with 100 and formats it with the pattern 0.00,
     * so "500" gives "5.00". Text that is not a number is caught and shown as "数据解析异常".
     */
    private String convertfee(String result) {
        DecimalFormat df = new DecimalFormat("0.00");
        String money = null;
        try {
            double totalDouble = Double.parseDouble(result);
            //双精度浮点型运算
            double kindOfResult = Arith.div(Double.valueOf(totalDouble),Double.valueOf(100));
            money = df.format(kindOfResult);
            if (money == null) {
                money = "暂无数据";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            money = "数据解析异常";
        }
        return money;
    }

    /**
     * Reads the time with the pattern yyyyMMddHHmmss and rewrites it as year-month-day, two
     * spaces, then hour and minute, dropping the seconds. Any failure, including the exception
     * from a null string, gives "时间格式错误".
     */
    private String getDates(String times) {
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        String datestr ;
        try {
            Date date = sdfs.parse(times);
            datestr = sdf.format(date);
            if (datestr == null){
                datestr = "时间解析错误";
            }
        } catch (Exception e) {
            e.printStackTrace();
            datestr = "时间格式错误";

        }
        return datestr;
    }
}
