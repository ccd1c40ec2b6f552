/*
 * Feeds a fixed list of prepared views to a ViewPager, one view per page.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页轮播的适配器，每页一个已填好的View
 */

public class mPagerAdapter extends PagerAdapter {

    private List<View> mList;

    public mPagerAdapter(List<View> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws for a view that still has a parent, so destroyItem must have removed this
        // view before its page is created again.
        View view = mList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
