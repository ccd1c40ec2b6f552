/*
 * Binds the settings screen for clicks only, and no view is written into the activity. Four rows,
 * at rl_pass_setting, rl_emils, rl_safe_setting and rl_exit_login, each get a debounced listener.
 * Each listener forwards the tapped view to the activity's click method. The binding keeps the
 * four views privately so that unbind can detach and release each one. unbind then nulls the
 * target, so a repeat call throws.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View rlPassSettingView;

  private View rlEmilsView;

  private View rlSafeSettingView;

  private View rlExitLoginView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If any of the four ids is missing from the layout, findRequiredView throws, and the rows
    // after it are left unbound.
    view = finder.findRequiredView(source, R.id.rl_pass_setting, "method 'click'");
    rlPassSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_emils, "method 'click'");
    rlEmilsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_safe_setting, "method 'click'");
    rlSafeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_exit_login, "method 'click'");
    rlExitLoginView = view;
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
    // The local copy exists only for the guard; nothing on the activity needs clearing here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    rlPassSettingView.setOnClickListener(null);
    rlPassSettingView = null;
    rlEmilsView.setOnClickListener(null);
    rlEmilsView = null;
    rlSafeSettingView.setOnClickListener(null);
    rlSafeSettingView = null;
    rlExitLoginView.setOnClickListener(null);
    rlExitLoginView = null;

    this.target = null;
  }
}
