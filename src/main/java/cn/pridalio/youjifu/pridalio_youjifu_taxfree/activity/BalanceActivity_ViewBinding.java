/*
 * Binds the balance screen through ButterKnife. The constructor looks up two text views and stores
 * them in the activity's fields. It then attaches a debounced click listener to three more views,
 * and each listener passes the tapped view to the activity's click method. Those three views are
 * kept in private fields so that unbind can later detach their listeners. unbind must follow the
 * constructor and can succeed only once.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the listener; the activity never receives this view.
   */
  private View btnNextView;

  private View llCashingView;

  private View llPostalView;

  public BalanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTv_balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTv_balance'", TextView.class);
    target.mTv_leiji = finder.findRequiredViewAsType(source, R.id.tv_leiji, "field 'mTv_leiji'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_next, "method 'click'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cashing, "method 'click'");
    llCashingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_postal, "method 'click'");
    llPostalView = view;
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
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_balance = null;
    target.mTv_leiji = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llCashingView.setOnClickListener(null);
    llCashingView = null;
    llPostalView.setOnClickListener(null);
    llPostalView = null;

    this.target = null;
  }
}
