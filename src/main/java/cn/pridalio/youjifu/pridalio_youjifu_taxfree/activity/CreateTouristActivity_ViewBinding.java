/*
 * Wires the views of a CreateTouristActivity layout into its fields and sends clicks on three
 * views to the activity's onClick. The constructor looks up nine required views by id and stores
 * them on the target. It then attaches a debouncing click listener to the start-time row, the
 * end-time row and the start-create button, and keeps those three views in private fields. unbind
 * reverses all of this: it nulls the target's fields, detaches the listeners and drops the target,
 * so it may run only once per binding.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class CreateTouristActivity_ViewBinding<T extends CreateTouristActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  protected T target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them, since
   * the activity has no fields for them.
   */
  private View view2131493106;

  private View view2131493111;

  private View view2131493116;

  public CreateTouristActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted text names the member in the error it raises.
    target.mEt_name = finder.findRequiredViewAsType(source, R.id.et_tourist, "field 'mEt_name'", EditText.class);
    target.mTv_start_msg = finder.findRequiredViewAsType(source, R.id.tv_start_msg, "field 'mTv_start_msg'", TextView.class);
    target.mTv_end_msg = finder.findRequiredViewAsType(source, R.id.tv_end_msg, "field 'mTv_end_msg'", TextView.class);
    target.mTv_start = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTv_start'", TextView.class);
    target.mTv_start_day = finder.findRequiredViewAsType(source, R.id.tv_start_day, "field 'mTv_start_day'", TextView.class);
    target.mTv_end_day = finder.findRequiredViewAsType(source, R.id.tv_end_day, "field 'mTv_end_day'", TextView.class);
    target.mTv_end = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTv_end'", TextView.class);
    target.mRl_start = finder.findRequiredViewAsType(source, R.id.rl_start, "field 'mRl_start'", RelativeLayout.class);
    target.mRl_end = finder.findRequiredViewAsType(source, R.id.rl_end, "field 'mRl_end'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
    view2131493106 = view;
    // The debouncing listener ignores repeat clicks until it is re-enabled on the main thread;
    // each of the three listeners passes the tapped view so onClick can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_end_time, "method 'onClick'");
    view2131493111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start_create, "method 'onClick'");
    view2131493116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEt_name = null;
    target.mTv_start_msg = null;
    target.mTv_end_msg = null;
    target.mTv_start = null;
    target.mTv_start_day = null;
    target.mTv_end_day = null;
    target.mTv_end = null;
    target.mRl_start = null;
    target.mRl_end = null;

    // Listeners are removed through the saved views rather than through target fields, because
    // these clickable views were never assigned to the activity.
    view2131493106.setOnClickListener(null);
    view2131493106 = null;
    view2131493111.setOnClickListener(null);
    view2131493111 = null;
    view2131493116.setOnClickListener(null);
    view2131493116 = null;

    this.target = null;
  }
}
