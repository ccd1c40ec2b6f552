/*
 * Wires btn_next of a BankCard_dealsActivity to its click method through a debouncing listener and
 * keeps the view so unbind can detach it. unbind clears target and throws if it is called again.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class BankCard_dealsActivity_ViewBinding<T extends BankCard_dealsActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  public BankCard_dealsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when btn_next is absent from the layout, so the layout must define
    // it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'click'");
    btnNextView = view;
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

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
