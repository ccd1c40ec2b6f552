/*
 * Binds the pay-password setup screen. The address text view is stored in the activity's
 * mTv_adress. The send-link button forwards debounced clicks to the activity's click method.
 * unbind clears the field, detaches the listener and nulls the target, so it works only once per
 * binding.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class Setting_PaypwdActivity_ViewBinding<T extends Setting_PaypwdActivity> implements Unbinder {
  protected T target;

  private View btnSendLinkView;

  public Setting_PaypwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTv_adress = finder.findRequiredViewAsType(source, R.id.tv_email_adress, "field 'mTv_adress'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_send_link, "method 'click'");
    btnSendLinkView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled.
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

    target.mTv_adress = null;

    btnSendLinkView.setOnClickListener(null);
    btnSendLinkView = null;

    this.target = null;
  }
}
