/*
 * Binds TripEntity items to item_trip rows, showing a cover image, the main title, the subtitle
 * and the browsing count. Rows are recycled through a ViewHolder stored in each view's tag, and
 * the inflater comes from BaseBaseAdapter.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.TripEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市的适配器
 *
 */

public class TripAdapter extends BaseBaseAdapter {

    private List<TripEntity> mList = new ArrayList<>();
    private Context mContext;

    public TripAdapter(Context context, List<TripEntity> list) {
        super(context);
        this.mContext = context;
        setDataToAdapter(list);
        // mList is read back from getDataList() after the list is passed to setDataToAdapter, so
        // getItemView indexes the list the base adapter keeps.
        this.mList = getDataList();
    }


    @Override
    public View getItemView(int position, View converView, ViewGroup parent) {
        ViewHolder holder = null;
        if (converView == null) {
            holder = new ViewHolder();
            converView = layoutInflater.inflate(R.layout.item_trip, null);
            holder.mTv_title = (TextView) converView.findViewById(R.id.tv_title);
            holder.mTv_adress = (TextView) converView.findViewById(R.id.tv_adress);
            holder.mTv_browse = (TextView) converView.findViewById(R.id.tv_browse);
            holder.mIv_icon = (ImageView) converView.findViewById(R.id.iv_icon);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }
        // Universal Image Loader fetches the cover URL into the row's ImageView; ImageLoader must
        // be initialised before the first row is drawn.
        ImageLoader.getInstance().displayImage(mList.get(position).getCoverPhotoUrl(), holder.mIv_icon);
        holder.mTv_title.setText(mList.get(position).getMainTitle());
        holder.mTv_adress.setText(mList.get(position).getSubTitle());
        holder.mTv_browse.setText(mList.get(position).getBrowsingCount());

        return converView;
    }

    class ViewHolder {
        TextView mTv_title, mTv_adress, mTv_browse;
        ImageView mIv_icon;
    }
}
