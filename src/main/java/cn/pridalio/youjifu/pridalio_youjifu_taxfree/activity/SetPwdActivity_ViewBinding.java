/*
 * Binds the views and click handlers of a SetPwdActivity. The constructor looks up the title text
 * view and two edit texts and stores them in the target's fields. It then attaches debounced click
 * listeners to the enter and back views, and both listeners call target.click. unbind reverses
 * each step: it nulls the fields, detaches both listeners and drops the target, so it can be
 * called only once per binding.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class SetPwdActivity_ViewBinding<T extends SetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the enter button's listener later; the next field keeps the back
   * view for the same reason.
   */
  private View view2131493203;

  private View view2131493028;

  public SetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mEt_1 = finder.findRequiredViewAsType(source, R.id.et_1, "field 'mEt_1'", EditText.class);
    target.mEt_2 = finder.findRequiredViewAsType(source, R.id.et_2, "field 'mEt_2'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_enter, "method 'click'");
    view2131493203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view2131493028 = view;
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
    // A second unbind call finds target already null and throws here, before touching the view
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title = null;
    target.mEt_1 = null;
    target.mEt_2 = null;

    view2131493203.setOnClickListener(null);
    view2131493203 = null;
    view2131493028.setOnClickListener(null);
    view2131493028 = null;

    this.target = null;
  }
}
