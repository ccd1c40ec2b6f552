/*
 * Fills the four @BindView fields of ForgetPay_SettingActivity and sends reset-button clicks to
 * its click method through a DebouncingOnClickListener, which ignores repeated taps that come in
 * quick succession. unbind nulls the fields and detaches the listener.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class ForgetPay_SettingActivity_ViewBinding<T extends ForgetPay_SettingActivity> implements Unbinder {
  protected T target;

  /**
   * The button is kept here so that unbind can remove the listener after the target's fields are
   * cleared.
   */
  private View btnSettingView;

  public ForgetPay_SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTv_email = finder.findRequiredViewAsType(source, R.id.tv_email, "field 'mTv_email'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and castView checks that the view is a
    // Button.
    view = finder.findRequiredView(source, R.id.btn_resetting_pass, "field 'mBtn_setting' and method 'click'");
    target.mBtn_setting = finder.castView(view, R.id.btn_resetting_pass, "field 'mBtn_setting'", Button.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTv_Login = finder.findRequiredViewAsType(source, R.id.tv_resetting_login, "field 'mTv_Login'", TextView.class);
    target.mTv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv_1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_email = null;
    target.mBtn_setting = null;
    target.mTv_Login = null;
    target.mTv_1 = null;

    // The listener is removed before the reference is dropped, so a later tap no longer calls into
    // the activity.
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;

    this.target = null;
  }
}
