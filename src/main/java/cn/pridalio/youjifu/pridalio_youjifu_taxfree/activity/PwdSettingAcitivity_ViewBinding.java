/*
 * Binds the password-settings screen and stores no views in the activity. The constructor finds
 * the rows at rl_setting_paypwd, rl_resetting_paypwd and rl_resetting_loginpwd. It gives each a
 * debounced listener that calls the activity's click method with the tapped row. unbind detaches
 * the three listeners and drops the target; calling it twice throws.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class PwdSettingAcitivity_ViewBinding<T extends PwdSettingAcitivity> implements Unbinder {
  protected T target;

  private View rlSettingPaypwdView;

  private View rlResettingPaypwdView;

  private View rlResettingLoginpwdView;

  public PwdSettingAcitivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local variable is reused for each lookup; the private field copy is what survives for
    // unbind.
    View view;
    view = finder.findRequiredView(source, R.id.rl_setting_paypwd, "method 'click'");
    rlSettingPaypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_resetting_paypwd, "method 'click'");
    rlResettingPaypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_resetting_loginpwd, "method 'click'");
    rlResettingLoginpwdView = view;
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
    // target is read only for this check, since no activity fields were assigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    rlSettingPaypwdView.setOnClickListener(null);
    rlSettingPaypwdView = null;
    rlResettingPaypwdView.setOnClickListener(null);
    rlResettingPaypwdView = null;
    rlResettingLoginpwdView.setOnClickListener(null);
    rlResettingLoginpwdView = null;

    this.target = null;
  }
}
