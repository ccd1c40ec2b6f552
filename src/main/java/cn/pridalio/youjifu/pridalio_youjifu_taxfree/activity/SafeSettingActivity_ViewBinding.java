/*
 * Connects the gesture-password row of SafeSettingActivity to its click method and disconnects it
 * on unbind.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class SafeSettingActivity_ViewBinding<T extends SafeSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view it was installed on.
   */
  private View clickView;

  public SafeSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rl_shoushi, "method 'click'");
    clickView = view;
    // DebouncingOnClickListener suppresses repeated taps that arrive in quick succession, then
    // calls target.click with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener first stops the view from calling into the activity once the binding
    // is cleared.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
