package cn.pridalio.youjifu.utilsorview.view.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.pridalio.youjifu.utilsorview.view.swipe.interfaces.SwipeAdapterInterface;

/**
 * List adapter for rows holding a SwipeLayout: a row view is made once by generateView and then
 * (also when recycled) filled by fillValues.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter implements SwipeAdapterInterface {

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = generateView(position, parent);
        }
        fillValues(position, v);
        return v;
    }
}
