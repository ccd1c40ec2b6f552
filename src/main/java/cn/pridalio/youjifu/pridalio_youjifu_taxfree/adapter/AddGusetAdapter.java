/*
 * Lists tourists as rows showing name, ID code, a pending-collection count, consumption, refund
 * and actual amounts, and an optional status label. The constructor stores the list in the base
 * adapter and keeps the list it reads back; getItemView indexes it by position and formats the
 * amounts with convertfee. It ends with setBackgrounds, which decides whether the count and its
 * label are shown at all. Because views are recycled, the status label's and count's visibility is
 * set on every bind, in both the shown and hidden cases. A clear-click callback can be registered
 * through setOnClearClicks.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.ToristResEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;
import cn.pridalio.youjifu.utilsorview.utils.Arith;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加游客
 */


public class AddGusetAdapter extends BaseBaseAdapter<ToristResEntity> {
    private List<ToristResEntity> mList = new ArrayList<>();
    /**
     * Used to read string resources in ConverHuzhao.
     */
    private Context mContext;

    public AddGusetAdapter(Context context, List<ToristResEntity> list) {
        super(context);
        mContext = context;
        setDataToAdapter(list);
        mList = getDataList();
    }

    /**
     * Registers the receiver for onClear, which takes a row position.
     */
    public void setOnClearClicks(OnClearClicks onClearClicks) {
        this.onClearClicks = onClearClicks;
    }

    private OnClearClicks onClearClicks;

    @Override
    public View getItemView(final int position, View converView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates item_addguset and keeps all eleven looked-up views in a tag holder;
        // recycled rows reuse that holder.
        if (converView == null) {
            holder = new ViewHolder();
            converView = layoutInflater.inflate(R.layout.item_addguset, null);
            holder.mTv_name = (TextView) converView.findViewById(R.id.tv_name);
            holder.mTv_order = (TextView) converView.findViewById(R.id.tv_collection_order);
            holder.mTv_num = (TextView) converView.findViewById(R.id.tv_num);
            holder.mTv_pass = (TextView) converView.findViewById(R.id.tv_pass);
            holder.mTv_fee_total = (TextView) converView.findViewById(R.id.tv_fee_total);
            holder.mTv_tax_total = (TextView) converView.findViewById(R.id.tv_tax_total);
            holder.mLl_All = (RelativeLayout) converView.findViewById(R.id.ll_all);
            holder.mTv_close = (TextView) converView.findViewById(R.id.tv_close);
            holder.mTv_type = (TextView) converView.findViewById(R.id.tv_1);
            holder.mTv_dsd = (TextView) converView.findViewById(R.id.tv_daishoudan);
            holder.mTv_shiji = (TextView) converView.findViewById(R.id.tv_money);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }

        holder.mTv_name.setText(mList.get(position).getChineseName());
        holder.mTv_pass.setText(mList.get(position).getIdCode() + ")");
        //代收单显示
        if (mList.get(position).getExtNotincomingCount()!=null&&!mList.get(position).getExtNotincomingCount().isEmpty()){
            //状态背景
            if (mList.get(position).getExtNotincomingCount().equals("0")){
                // A count of "0" gets the grey btn_d0d0d0_2 background and any other non-empty
                // count gets btn_3761c8. Null or empty text skips both, leaving the background as
                // it was.
                holder.mTv_num.setBackgroundResource(R.drawable.btn_d0d0d0_2);
            } else {
                holder.mTv_num.setBackgroundResource(R.drawable.btn_3761c8);
            }
        }
        // The count text is set whether or not it is empty; its visibility is decided afterwards
        // in setBackgrounds.
        holder.mTv_num.setText(mList.get(position).getExtNotincomingCount());
        // Each of the three amounts goes through convertfee, so a missing or malformed value shows
        // "数据解析异常" instead of throwing.
        holder.mTv_fee_total.setText(convertfee(mList.get(position).getExtConsumeAmount()));
        holder.mTv_tax_total.setText(convertfee(mList.get(position).getExtDrawbackAmount()));
        // Non-empty status text shows the label; otherwise the label is hidden, so a recycled row
        // doesn't keep another tourist's status.
        if (mList.get(position).getExtPassengerStatusStr() != null && !mList.get(position).getExtPassengerStatusStr().isEmpty()) {
            holder.mTv_order.setVisibility(View.VISIBLE);
            holder.mTv_order.setText(mList.get(position).getExtPassengerStatusStr());
        } else {
            holder.mTv_order.setVisibility(View.GONE);
        }
        holder.mTv_shiji.setText(convertfee(mList.get(position).getExtActualAmount()));
        // Runs after the text is assigned and only changes visibility, basing it on ExtAllCount
        // rather than on the pending count.
        setBackgrounds(holder, position);
        return converView;
    }

    /**
     * Parses idType: 1 selects idPass and 2 selects idcard. 0, any other number, or text that
     * parseInt rejects (including null) selects data_conver_exception.
     */
    private String ConverHuzhao(String idType) {
        String no_information = mContext.getResources().getString(R.string.no_information);
        String abc;
        try {
            int b = Integer.parseInt(idType);
            switch (b) {
                case 0:
                    abc = mContext.getResources().getString(R.string.data_conver_exception);
                    break;
                case 1:
                    abc = mContext.getResources().getString(R.string.idPass);
                    break;
                case 2:
                    abc = mContext.getResources().getString(R.string.idcard);
                    break;
                default:
                    abc = mContext.getResources().getString(R.string.data_conver_exception);
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            abc = mContext.getResources().getString(R.string.data_conver_exception);
        }
        return abc;
    }

    class ViewHolder {
        TextView mTv_name;
        TextView mTv_order;
        TextView mTv_num;
        TextView mTv_pass;
        TextView mTv_fee_total;
        TextView mTv_tax_total;
        RelativeLayout mLl_All;
        TextView mTv_close;
        TextView mTv_type;
        TextView mTv_dsd;
        TextView mTv_shiji;
    }

    /**
     * Shows the count and its dsd label only when ExtAllCount is non-empty and not "0"; null,
     * empty and "0" all hide both. The two ifs together cover every case, so each call sets a
     * definite visibility.
     */
    public void setBackgrounds(ViewHolder holder, int position) {
        //ExtAllCount代购数
        if (mList.get(position).getExtAllCount() != null && !mList.get(position).getExtAllCount().isEmpty()) {
            //代收单
            if (mList.get(position).getExtAllCount().equals("0")) {
                holder.mTv_num.setVisibility(View.GONE);
                holder.mTv_dsd.setVisibility(View.GONE);
            } else {
                holder.mTv_num.setVisibility(View.VISIBLE);
                holder.mTv_dsd.setVisibility(View.VISIBLE);
            }
        }
        if (mList.get(position).getExtAllCount() == null || mList.get(position).getExtAllCount().isEmpty()) {
            holder.mTv_num.setVisibility(View.GONE);
            holder.mTv_dsd.setVisibility(View.GONE);
        }


    }

    /**
     * Divides the amount by 100 and formats it to two decimals, so "1234" gives "12.34".
     * Null or non-numeric text gives "数据解析异常".
     */
    private String convertfee(String result) {
        DecimalFormat df = new DecimalFormat("0.00");
        String money = null;
        try {
            double totalDouble = Double.parseDouble(result);
            //双精度浮点型运算
            double kindOfResult = Arith.div(Double.valueOf(totalDouble), Double.valueOf(100));
            money = df.format(kindOfResult);
            if (money == null) {
                money = "暂无数据";
            }
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            money = "数据解析异常";
        }
        return money;
    }

    /**
     * Callback that receives a row position.
     */
    public interface OnClearClicks {
        void onClear(int position);
    }
}
