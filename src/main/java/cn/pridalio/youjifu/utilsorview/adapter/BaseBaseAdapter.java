package cn.pridalio.youjifu.utilsorview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类: 持有数据列表和 LayoutInflater, 子类只需实现 getItemView 绑定每一行.
 * setDataToAdapter 保存的是调用者的列表本身(不复制), 所以调用者改动该列表后
 * notifyDataSetChanged 即可刷新.
 */
public abstract class BaseBaseAdapter<T> extends BaseAdapter {
    protected LayoutInflater layoutInflater;
    private List<T> dataList = new ArrayList<T>();

    public BaseBaseAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDataToAdapter(List<T> list) {
        dataList = list;
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View converView, ViewGroup parent);
}
