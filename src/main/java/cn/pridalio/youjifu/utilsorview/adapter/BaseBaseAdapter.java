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
 * 子类在构造时保存 getDataList() 返回的列表并从中读取每一行, 所以这个列表始终不换:
 * setDataToAdapter 把给定的行填进它, 之后 notifyDataSetChanged 即可刷新.
 */
public abstract class BaseBaseAdapter<T> extends BaseAdapter {
    protected LayoutInflater layoutInflater;
    private List<T> dataList = new ArrayList<T>();

    public BaseBaseAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void setDataToAdapter(List<T> list) {
        if (list != dataList) {
            dataList.clear();
            dataList.addAll(list);
        }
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
