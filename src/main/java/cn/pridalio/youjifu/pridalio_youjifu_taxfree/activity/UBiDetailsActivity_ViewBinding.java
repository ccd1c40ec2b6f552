/*
 * Wires UBiDetailsActivity's views and click handlers when ButterKnife binds the activity, and
 * undoes the wiring in unbind. Each listener forwards to the activity's click or itemclick method.
 * The views that hold listeners are kept in fields so unbind can detach the listeners before it
 * clears the target.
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

public class UBiDetailsActivity_ViewBinding<T extends UBiDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Views that were given listeners, kept so unbind can remove those listeners.
   */
  private View view2131493066;

  private View view2131493037;

  private View view2131493064;

  private View view2131493073;

  public UBiDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // rl_title is both stored in mRl_Title and routed to click. findRequiredView fails with the
    // given description if the layout has no such id.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRl_Title' and method 'click'");
    target.mRl_Title = finder.castView(view, R.id.rl_title, "field 'mRl_Title'", RelativeLayout.class);
    view2131493066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIv_Title = finder.findRequiredViewAsType(source, R.id.iv_title, "field 'mIv_Title'", ImageView.class);
    target.mTv_Title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_Title'", TextView.class);
    target.mLl_Black = finder.findRequiredViewAsType(source, R.id.ll_black, "field 'mLl_Black'", LinearLayout.class);
    target.mRl_NoData = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRl_NoData'", LinearLayout.class);
    target.mRl_NoData_a = finder.findRequiredViewAsType(source, R.id.rl_nodata_a, "field 'mRl_NoData_a'", LinearLayout.class);
    // Item clicks on the list pass all four arguments straight to itemclick, including the
    // position before any adjustment.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'mListView' and method 'itemclick'");
    target.mListView = finder.castView(view, R.id.xlist_view, "field 'mListView'", XListView.class);
    view2131493037 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemclick(p0, p1, p2, p3);
      }
    });
    // rl_left and bt_cxjz only get click listeners; no field stores them on the activity.
    view = finder.findRequiredView(source, R.id.rl_left, "method 'click'");
    view2131493064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cxjz, "method 'click'");
    view2131493073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRl_Title = null;
    target.mIv_Title = null;
    target.mTv_Title = null;
    target.mLl_Black = null;
    target.mRl_NoData = null;
    target.mRl_NoData_a = null;
    target.mListView = null;

    // Listeners are detached so the views no longer reference the activity.
    view2131493066.setOnClickListener(null);
    view2131493066 = null;
    ((AdapterView<?>) view2131493037).setOnItemClickListener(null);
    view2131493037 = null;
    view2131493064.setOnClickListener(null);
    view2131493064 = null;
    view2131493073.setOnClickListener(null);
    view2131493073 = null;

    this.target = null;
  }
}
