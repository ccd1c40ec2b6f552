/*
 * Connects Addup_cashActivity to its layout. The constructor finds each annotated view by ID and
 * writes it into the matching field of the target. It routes the list's item clicks to itemclick,
 * and clicks on rl_title, rl_left and bt_cxjz to click. Views carrying listeners are kept in
 * private fields so unbind can detach them before nulling every field and the target; calling
 * unbind twice throws IllegalStateException.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

public class Addup_cashActivity_ViewBinding<T extends Addup_cashActivity> implements Unbinder {
    protected T target;

    private View xlistView;
    private View rlTitleView;
    private View rlLeftView;
    private View btCxjzView;

    public Addup_cashActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The list is both a field and an item-click source, so it is looked up once as a View and
        // then cast to XListView for the field.
        view = finder.findRequiredView(source, R.id.xlist_view, "field 'mListView' and method 'itemclick'");
        target.mListView = finder.castView(view, R.id.xlist_view, "field 'mListView'", XListView.class);
        xlistView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                target.itemclick(parent, v, position, id);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mRl_Title' and method 'click'");
        target.mRl_Title = finder.castView(view, R.id.rl_title, "field 'mRl_Title'", RelativeLayout.class);
        rlTitleView = view;
        // All three clickable views share target.click, which branches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mIv_Title = finder.findRequiredViewAsType(source, R.id.iv_title, "field 'mIv_Title'", ImageView.class);
        target.mTv_Title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_Title'", TextView.class);
        target.mLl_Black = finder.findRequiredViewAsType(source, R.id.ll_black, "field 'mLl_Black'", LinearLayout.class);
        target.mTv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTv_money'", TextView.class);
        target.mRl_NoData = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRl_NoData'", LinearLayout.class);
        target.mRl_NoData_a = finder.findRequiredViewAsType(source, R.id.rl_nodata_a, "field 'mRl_NoData_a'", LinearLayout.class);
        // rl_left and bt_cxjz have no field in the activity; their View is kept only so unbind can
        // detach the listener.
        view = finder.findRequiredView(source, R.id.rl_left, "method 'click'");
        rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_cxjz, "method 'click'");
        btCxjzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;
        target.mRl_Title = null;
        target.mIv_Title = null;
        target.mTv_Title = null;
        target.mLl_Black = null;
        target.mTv_money = null;
        target.mRl_NoData = null;
        target.mRl_NoData_a = null;

        ((AdapterView<?>) xlistView).setOnItemClickListener(null);
        xlistView = null;
        rlTitleView.setOnClickListener(null);
        rlTitleView = null;
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        btCxjzView.setOnClickListener(null);
        btCxjzView = null;

        this.target = null;
    }
}
