/*
 * Binds a MessageActivity's views and listeners from the source through the Finder. It fills the
 * two LinearLayout fields and the XListView field, sends list item clicks to itemclick, and sends
 * debounced clicks on bt_cxjz to click. It keeps the list and button views so that unbind can
 * detach their listeners. The constructor must run before unbind, and unbind may run only once,
 * because it clears target and a second call throws IllegalStateException.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the list view so unbind can remove its item click listener after target.mListView has
   * been set to null.
   */
  private View view2131493037;

  private View btCxjzView;

  public MessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRl_NoData = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRl_NoData'", LinearLayout.class);
    target.mRl_NoData_a = finder.findRequiredViewAsType(source, R.id.rl_nodata_a, "field 'mRl_NoData_a'", LinearLayout.class);
    // One lookup serves both the field cast and the item-click listener, so both bind to the same
    // view.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'mListView' and method 'itemclick'");
    target.mListView = finder.castView(view, R.id.xlist_view, "field 'mListView'", XListView.class);
    view2131493037 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemclick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cxjz, "method 'click'");
    btCxjzView = view;
    // Clicks come through DebouncingOnClickListener, which passes rapid repeat clicks on to click
    // only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRl_NoData = null;
    target.mRl_NoData_a = null;
    target.mListView = null;

    ((AdapterView<?>) view2131493037).setOnItemClickListener(null);
    view2131493037 = null;
    btCxjzView.setOnClickListener(null);
    btCxjzView = null;

    this.target = null;
  }
}
