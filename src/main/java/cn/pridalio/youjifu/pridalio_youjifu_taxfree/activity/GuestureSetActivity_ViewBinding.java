/*
 * Binds the gesture-settings screen. One RelativeLayout is only stored in the activity. A second
 * one is both stored and given a debounced listener that forwards clicks to the activity's click
 * method. unbind clears both fields, detaches the listener, then drops the target.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class GuestureSetActivity_ViewBinding<T extends GuestureSetActivity> implements Unbinder {
  protected T target;

  private View rlChangeGesturePasswordView;

  public GuestureSetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rl_gesture_track = finder.findRequiredViewAsType(source, R.id.rl_gesture_track, "field 'rl_gesture_track'", RelativeLayout.class);
    // The view is fetched once and then cast, so the same instance backs both the activity's field
    // and the listener; the description names both uses for the missing-view error.
    view = finder.findRequiredView(source, R.id.rl_change_gesture_password, "field 'rl_change_gesture_password' and method 'click'");
    target.rl_change_gesture_password = finder.castView(view, R.id.rl_change_gesture_password, "field 'rl_change_gesture_password'", RelativeLayout.class);
    rlChangeGesturePasswordView = view;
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

    target.rl_change_gesture_password = null;
    target.rl_gesture_track = null;

    rlChangeGesturePasswordView.setOnClickListener(null);
    rlChangeGesturePasswordView = null;

    this.target = null;
  }
}
