/*
 * Builds rows for a list adapter from the item_acquir layout. Each new row looks up its five text
 * views once and stores them as the row's tag, so a recycled row passed back in reuses them
 * without further findViewById calls.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;

/**
 * A BaseBaseAdapter whose rows come from getItemView; the constructor only hands the context to
 * the base class, and no data list is kept in this class.
 */
public class AcquirAdapter extends BaseBaseAdapter {
    public AcquirAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(final int position, View converView, ViewGroup parent) {
        ViewHolder holder = null;
        if (converView == null) {
            converView = layoutInflater.inflate(R.layout.item_acquir, null);
            holder = new ViewHolder();
            holder.mTv_Name = (TextView) converView.findViewById(R.id.tv_name);
            holder.mTv_Order = (TextView) converView.findViewById(R.id.tv_order);
            holder.mTv_status = (TextView) converView.findViewById(R.id.tv_collection_order);
            holder.mTv_Time = (TextView) converView.findViewById(R.id.tv_time);
            holder.mTv_Tourist_name = (TextView) converView.findViewById(R.id.tv_tourist_name);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }

        return converView;
    }


    class ViewHolder {
        TextView mTv_status;
        TextView mTv_Name;
        TextView mTv_Order;
        TextView mTv_Time;
        TextView mTv_Tourist_name;
    }
}
