/*
 * Fills EditorGroupActivity's five text inputs and its card-number label from the layout, and
 * routes save-button taps to its click method. The constructor stores the target and the button
 * view. unbind nulls the six fields, removes the button's listener and clears the target, and
 * calling it again afterwards throws.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class EditorGroupActivity_ViewBinding<T extends EditorGroupActivity> implements Unbinder {
  protected T target;

  /**
   * The save button, kept only so unbind can detach its listener.
   */
  private View view2131493051;

  public EditorGroupActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEt_chinaname = finder.findRequiredViewAsType(source, R.id.et_chinaname, "field 'mEt_chinaname'", EditText.class);
    target.mEt_englishlast = finder.findRequiredViewAsType(source, R.id.et_englishlast, "field 'mEt_englishlast'", EditText.class);
    target.mEt_1 = finder.findRequiredViewAsType(source, R.id.et_1, "field 'mEt_1'", EditText.class);
    target.mEt_2 = finder.findRequiredViewAsType(source, R.id.et_2, "field 'mEt_2'", EditText.class);
    target.mEt_3 = finder.findRequiredViewAsType(source, R.id.et_3, "field 'mEt_3'", EditText.class);
    target.mTv_5 = finder.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv_5'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_save, "method 'click'");
    view2131493051 = view;
    // The debouncing listener drops taps that arrive before it is re-enabled on the main thread,
    // which guards click against very fast repeats.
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
    // Failing here prevents a second unbind from touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEt_chinaname = null;
    target.mEt_englishlast = null;
    target.mEt_1 = null;
    target.mEt_2 = null;
    target.mEt_3 = null;
    target.mTv_5 = null;

    view2131493051.setOnClickListener(null);
    view2131493051 = null;

    this.target = null;
  }
}
