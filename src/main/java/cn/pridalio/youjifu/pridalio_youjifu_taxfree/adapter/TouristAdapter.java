/*
 * Binds TaxGroupEntity items to item_tour rows as a plain BaseAdapter, holding the caller's list
 * directly and inflating rows itself. getView reuses recycled rows through a ViewHolder kept in
 * the view's tag, fills in the time, name, four amounts and tourist count, and picks widget
 * visibility from the status text. Backgrounds and the close control's listener are then chosen
 * from the tourist count and the pending count. Rows whose tourist count is "0" report their
 * position through OnClearClick when the close control is tapped, so setOnClearClick must be
 * called first.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.TaxGroupEntity;
import cn.pridalio.youjifu.utilsorview.utils.Arith;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 收藏的适配器
 */

public class TouristAdapter extends BaseAdapter {

    private List<TaxGroupEntity> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private OnClearClick onClearClick;

    /**
     * The list is stored as given, not copied, so changes the caller makes to it show up once the
     * list view asks for rows again.
     */
    public TouristAdapter(Context context,List<TaxGroupEntity> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The row count is the list size; getItem and getItemId index the same list by position,
        // and the position itself serves as the id.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Copy of the position captured by the close listener and passed to onClear.
        final int count = position;
        ViewHolder holder = null;
        // With no view to recycle the layout is inflated and its children are cached in a new
        // ViewHolder set as the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_tour, null);
            holder.mTv_Time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.mTv_close = (TextView) convertView.findViewById(R.id.tv_close);
            holder.mTv_Name = (TextView) convertView.findViewById(R.id.tv_tours);
            holder.mTv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.mTv_peoplenum = (TextView) convertView.findViewById(R.id.tv_people_num);
            holder.mTv_status = (TextView) convertView.findViewById(R.id.tv_collection_order);
            holder.mTv_facttotal = (TextView) convertView.findViewById(R.id.tv_shiji_tax);
            holder.mTv_myWard = (TextView) convertView.findViewById(R.id.tv_my_reward);
            holder.mTv_feeTotal = (TextView) convertView.findViewById(R.id.tv_fee_money);
            holder.mTv_taxTotal = (TextView) convertView.findViewById(R.id.tv_tax_money);
            holder.mLl_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
            holder.mTv_namses = (TextView) convertView.findViewById(R.id.tv_daishoudan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTv_Time.setText(getDates(mList.get(position).getCreateDate()));
        holder.mTv_Name.setText(mList.get(position).getGroupName());
        // Every amount is formatted by getMoney, so bad or missing values show the no-data text
        // rather than throwing.
        holder.mTv_facttotal.setText(getMoney(mList.get(position).getExtActualAmount()));
        holder.mTv_myWard.setText(getMoney(mList.get(position).getExtCommAmount()));
        holder.mTv_feeTotal.setText(getMoney(mList.get(position).getExtAllAmount()));
        holder.mTv_taxTotal.setText(getMoney(mList.get(position).getExtDraAmount()));
        // With no status text, the status, the pending count and its label are all hidden, and
        // shown otherwise.
        if (mList.get(position).getExtStatuStr() != null && !mList.get(position).getExtStatuStr().isEmpty()) {
            holder.mTv_status.setText(mList.get(position).getExtStatuStr());
            holder.mTv_status.setVisibility(View.VISIBLE);
            holder.mTv_namses.setVisibility(View.VISIBLE);
            holder.mTv_num.setVisibility(View.VISIBLE);
        } else {
            holder.mTv_status.setVisibility(View.GONE);
            holder.mTv_namses.setVisibility(View.GONE);
            holder.mTv_num.setVisibility(View.GONE);
        }
        holder.mTv_num.setText(mList.get(position).getExtNotincomingCount());
        // A count of "3" reads "(3" followed by the tourists string and ")".
        holder.mTv_peoplenum.setText("(" + mList.get(position).getExtPCount() + mContext.getResources().getString(R.string.tourists) + ")");
        // Counts are compared as strings, so only the exact text "0" matches. Each branch sets the
        // background and the badge, and the close listener is set or cleared in every branch, so a
        // recycled row never carries the previous row's callback.
        if (mList.get(position).getExtPCount().equals("0")) {
            holder.mLl_all.setBackgroundResource(R.drawable.tours_close);
            // No tourists: the closed background is used, the status is hidden and the close
            // control reports this row's position.
            holder.mTv_status.setVisibility(View.GONE);
            holder.mTv_num.setBackgroundResource(R.drawable.btn_d0d0d0_2);
            holder.mTv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClearClick.onClear(count);
                }
            });
        }else if (mList.get(position).getExtNotincomingCount().equals("0")){
            holder.mLl_all.setBackgroundResource(R.drawable.tours);
            holder.mTv_num.setBackgroundResource(R.drawable.btn_d0d0d0_2);
            // Pending count of "0" uses the d0d0d0 badge; the branch below uses the 3761c8 badge
            // for other counts.
            holder.mTv_close.setOnClickListener(null);
        } else {
            holder.mLl_all.setBackgroundResource(R.drawable.tours);
            holder.mTv_num.setBackgroundResource(R.drawable.btn_3761c8);
            holder.mTv_close.setOnClickListener(null);
        }

        return convertView;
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
        // Reformats a yyyyMMddHHmmss stamp as year.month.day, two spaces, hours:minutes; since any
        // exception is caught, null or malformed input yields the format-error text.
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
        // The parsed value and 100 are passed to Arith.div and the result printed with two
        // decimals; a parse failure or null input leaves moneys null, which becomes the no-data
        // text.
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
