/*
 * Shows a country list with a checkmark on the selected entry and reports taps through
 * OnCountryListener. Tapping a row first calls clearGouxuan. That method resets every entry's
 * click flag, sets the flag on the tapped entry, hands the list back to the base adapter and
 * redraws. The tap then notifies the listener with the position. setOnCountryListener must be
 * called before any row is tapped, since the click handler calls the listener without a null
 * check.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CountryEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国籍页面
 */


public class CountryAdapter extends BaseBaseAdapter<CountryEntity> {
    private List<CountryEntity> mList = new ArrayList<>();
    private Context mContext;

    public CountryAdapter(Context context, List<CountryEntity> list) {
        super(context);
        mContext = context;
        setDataToAdapter(list);
        mList = getDataList();
    }

    @Override
    public View getItemView(final int position, View converView, ViewGroup parent) {
        ViewHolder holder;
        if (converView == null) {
            holder = new ViewHolder();
            converView = layoutInflater.inflate(R.layout.item_country, null);
            holder.mIv_logo = (ImageView) converView.findViewById(R.id.iv_country);
            holder.mIv_gouxuan = (ImageView) converView.findViewById(R.id.iv_gouxuan);
            holder.mTv_name = (TextView) converView.findViewById(R.id.tv_country);
            holder.mRl_1 = (RelativeLayout) converView.findViewById(R.id.rl_1);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }
        //国家名
        holder.mTv_name.setText(mList.get(position).getCountryName());

        // The checkmark follows the entity's click flag and is set both ways, so a recycled row
        // can't keep a stale checkmark.
        if (mList.get(position).isClick()) {
            holder.mIv_gouxuan.setVisibility(View.VISIBLE);
        } else {
            holder.mIv_gouxuan.setVisibility(View.GONE);
        }
        final int count = position;

        // A new listener is attached on each bind so that it captures this row's position.
        holder.mRl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CountryEntity> arr = new ArrayList<>();
                clearGouxuan(count);
                onCountryListener.onCountryListener(count);
            }
        });
        return converView;
    }

    class ViewHolder {
        ImageView mIv_logo;
        ImageView mIv_gouxuan;
        TextView mTv_name;
        RelativeLayout mRl_1;
    }

    /**
     * Builds listarr before clearing mList so the entries survive the clear, then marks only the
     * entry at position as clicked; position must be a valid index. notifyDataSetChanged makes the
     * visible rows rebind with the new flags.
     */
    public void clearGouxuan(int position) {
        List<CountryEntity> listarr = new ArrayList<>();
        for (CountryEntity arg : mList) {
            arg.setClick(false);
            listarr.add(arg);
        }
        listarr.get(position).setClick(true);
        mList.clear();
        setDataToAdapter(listarr);
        mList = getDataList();
        notifyDataSetChanged();

    }

    private OnCountryListener onCountryListener;

    public void setOnCountryListener(OnCountryListener onCountryListener) {
        this.onCountryListener = onCountryListener;
    }

    public interface OnCountryListener {
        public void onCountryListener(int position);
    }
}
