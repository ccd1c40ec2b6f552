/*
 * Binds the email screen. The constructor fills the activity's email text view and attaches a
 * debounced listener to the change button, which passes the tapped view to the activity's click
 * method. unbind clears the field, detaches the listener and drops the target.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class EmailActivity_ViewBinding<T extends EmailActivity> implements Unbinder {
  protected T target;

  private View btnChangeView;

  public EmailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTv_email = finder.findRequiredViewAsType(source, R.id.tv_email, "field 'mTv_email'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_change, "method 'click'");
    btnChangeView = view;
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
    // Guards against a second unbind, which would otherwise reach the already nulled button
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_email = null;

    btnChangeView.setOnClickListener(null);
    btnChangeView = null;

    this.target = null;
  }
}
