/*
 * Binds the identity screen. The title text view goes to the activity. Two views, tv_left and the
 * next button, each forward debounced clicks to the activity's single click method. The next
 * button is also stored in the activity's mBtn_next field. unbind clears both fields before
 * detaching both listeners.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class IdentityActivity_ViewBinding<T extends IdentityActivity> implements Unbinder {
  protected T target;

  private View tvLeftView;

  private View btnNextView;

  public IdentityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The left view has no activity field; only this binding keeps it, for unbind.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'click'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtn_next' and method 'click'");
    // castView fails if the view at btn_next is not a Button.
    target.mBtn_next = finder.castView(view, R.id.btn_next, "field 'mBtn_next'", Button.class);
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

    target.mTitle = null;
    target.mBtn_next = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
