/*
 * Binds TaxGroupEntity items to item_tour rows, keeping each row's child views in a ViewHolder
 * stored as the view's tag so recycled rows skip the lookups. The constructor hands the list to
 * BaseBaseAdapter and keeps the list getDataList() returns, which getItemView reads by position.
 * Each row shows a reformatted time, the group name, four amounts run through getMoney and a
 * tourist count. Its background and visible widgets are chosen from the tourist count and the
 * pending count. Rows whose tourist count is "0" get a close control that reports the row position
 * through OnClearClick, so setOnClearClick must be called before such a tap.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.TaxGroupEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;
import cn.pridalio.youjifu.utilsorview.utils.Arith;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的页面团的适配器
 *
 */

public class TourAdapter extends BaseBaseAdapter<TaxGroupEntity> {

    private List<TaxGroupEntity> mList = new ArrayList<>();
    private Context mContext;
    private OnClearClick onClearClick;

    public TourAdapter(Context mContext, List<TaxGroupEntity> mList) {
        super(mContext);
        this.mContext = mContext;
        // The list goes to the base adapter first and mList is then read back from getDataList(),
        // so rows are drawn from the list the base adapter holds rather than the field's initial
        // empty list.
        this.setDataToAdapter(mList);
        this.mList = this.getDataList();
    }

    @Override
    public View getItemView(final int position, View converView, ViewGroup parent) {
        // Copy of the position for the click listener below, which reports it when the close
        // control is tapped.
        final int count = position;
        ViewHolder holder = null;
        if (converView == null) {
            holder = new ViewHolder();
            converView = layoutInflater.inflate(R.layout.item_tour, null);
            holder.mTv_Time = (TextView) converView.findViewById(R.id.tv_time);
            holder.mTv_close = (TextView) converView.findViewById(R.id.tv_close);
            holder.mTv_Name = (TextView) converView.findViewById(R.id.tv_tours);
            holder.mTv_num = (TextView) converView.findViewById(R.id.tv_num);
            holder.mTv_peoplenum = (TextView) converView.findViewById(R.id.tv_people_num);
            holder.mTv_status = (TextView) converView.findViewById(R.id.tv_collection_order);
            holder.mTv_facttotal = (TextView) converView.findViewById(R.id.tv_shiji_tax);
            holder.mTv_myWard = (TextView) converView.findViewById(R.id.tv_my_reward);
            holder.mTv_feeTotal = (TextView) converView.findViewById(R.id.tv_fee_money);
            holder.mTv_taxTotal = (TextView) converView.findViewById(R.id.tv_tax_money);
            holder.mLl_all = (LinearLayout) converView.findViewById(R.id.ll_all);
            holder.mTv_namses = (TextView) converView.findViewById(R.id.tv_daishoudan);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }
        holder.mTv_Time.setText(getDates(mList.get(position).getCreateDate()));
        holder.mTv_Name.setText(mList.get(position).getGroupName());
        // All four amounts go through getMoney, so a null or non-numeric value shows the no-data
        // text instead of failing the row.
        holder.mTv_facttotal.setText(getMoney(mList.get(position).getExtActualAmount()));
        holder.mTv_myWard.setText(getMoney(mList.get(position).getExtCommAmount()));
        holder.mTv_feeTotal.setText(getMoney(mList.get(position).getExtAllAmount()));
        holder.mTv_taxTotal.setText(getMoney(mList.get(position).getExtDraAmount()));

        if (mList.get(position).getExtStatuStr() != null && !mList.get(position).getExtStatuStr().isEmpty()) {
            holder.mTv_status.setText(mList.get(position).getExtStatuStr());
        } else {
            // Null or empty status text clears the label and hides it; the branches on the tourist
            // count below set its visibility again.
            holder.mTv_status.setText("");
            holder.mTv_status.setVisibility(View.GONE);
        }
        holder.mTv_num.setText(mList.get(position).getExtNotincomingCount());
        // For a count of "3" this reads "(3" followed by the tourists string and ")".
        holder.mTv_peoplenum.setText("(" + mList.get(position).getExtPCount() + mContext.getResources().getString(R.string.tourists) + ")");
        // Counts are compared as text, so only the exact string "0" picks a branch. Each branch
        // sets the visibility of all four optional widgets, because a recycled row would otherwise
        // keep the state of the row it last showed.
        if (mList.get(position).getExtPCount().equals("0")) {
            holder.mLl_all.setBackgroundResource(R.drawable.tours_close);
            holder.mTv_status.setVisibility(View.GONE);
            holder.mTv_num.setVisibility(View.GONE);
            holder.mTv_namses.setVisibility(View.GONE);
            holder.mTv_close.setVisibility(View.VISIBLE);
            holder.mTv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClearClick.onClear(count);
                }
            });
        } else if (mList.get(position).getExtNotincomingCount().equals("0")) {
            holder.mLl_all.setBackgroundResource(R.drawable.tours);
            holder.mTv_num.setBackgroundResource(R.drawable.btn_d0d0d0_2);
            holder.mTv_status.setVisibility(View.VISIBLE);
            holder.mTv_num.setVisibility(View.VISIBLE);
            holder.mTv_namses.setVisibility(View.VISIBLE);
            holder.mTv_close.setVisibility(View.GONE);
        } else {
            holder.mLl_all.setBackgroundResource(R.drawable.tours);
            holder.mTv_num.setBackgroundResource(R.drawable.btn_3761c8);
            holder.mTv_status.setVisibility(View.VISIBLE);
            holder.mTv_num.setVisibility(View.VISIBLE);
            holder.mTv_namses.setVisibility(View.VISIBLE);
            holder.mTv_close.setVisibility(View.GONE);
        }

        return converView;
    }

    class ViewHolder {
        TextView mTv_Time, mTv_Name, mTv_num, mTv_peoplenum, mTv_status, mTv_facttotal, mTv_myWard, mTv_feeTotal, mTv_taxTotal,mTv_close,mTv_namses;
        LinearLayout mLl_all;

    }

    public interface OnClearClick{
        void onClear(int count);
    }

    public void setOnClearClick(OnClearClick onClearClick){
        this.onClearClick = onClearClick;
    }
    /**
     * 时间格式转化
     *
     * @param times 原时间
     * @return 准换后的时间
     */
    private String getDates(String times) {
        // Parses a yyyyMMddHHmmss stamp and reprints it as year.month.day, two spaces, then
        // hours:minutes, dropping the seconds. Because any exception is caught, a null or
        // malformed input returns the format-error text.
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String time;
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        try {
            Date date = format.parse(times);
            time = format2.format(date);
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
     * 格式化金额数据
     */
    private String getMoney(String money) {
        // The parsed value and 100 go to Arith.div, and its result is printed with exactly two
        // decimals by the "0.00" pattern. A null or non-numeric input throws inside the try,
        // leaving moneys null so the no-data text is returned.
        DecimalFormat df = new DecimalFormat("0.00");
        String moneys = null;
        try {
            moneys = df.format(Arith.div(Double.valueOf(Double.parseDouble(money)), Double.valueOf(100)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (moneys == null) {
            moneys = "暂无数据";
        }
        return moneys;
    }
}
