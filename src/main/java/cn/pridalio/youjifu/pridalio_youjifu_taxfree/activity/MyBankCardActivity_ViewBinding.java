/*
 * Binds MyBankCardActivity's hint TextView, empty-state LinearLayout and XListView from the
 * source, and sends debounced clicks on btn_liji_bind to the activity's click method. unbind sets
 * those fields to null and detaches the button listener. It may run only once, because it clears
 * target and a second call throws IllegalStateException.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

public class MyBankCardActivity_ViewBinding<T extends MyBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button view so unbind can remove its listener, since no field on the activity refers
   * to it.
   */
  private View view2131493167;

  public MyBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTv_tishi = finder.findRequiredViewAsType(source, R.id.tv_tishi, "field 'mTv_tishi'", TextView.class);
    target.mLl_data = finder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLl_data'", LinearLayout.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.xlist_view, "field 'mListView'", XListView.class);
    view = finder.findRequiredView(source, R.id.btn_liji_bind, "method 'click'");
    view2131493167 = view;
    // DebouncingOnClickListener passes rapid repeat clicks on to click only once, so one tap does
    // not open the bind screen twice.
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

    target.mTv_tishi = null;
    target.mLl_data = null;
    target.mListView = null;

    view2131493167.setOnClickListener(null);
    view2131493167 = null;

    this.target = null;
  }
}
