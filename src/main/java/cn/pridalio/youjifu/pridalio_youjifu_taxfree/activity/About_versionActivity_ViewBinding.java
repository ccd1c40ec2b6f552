/*
 * The constructor looks up each view by id in `source` and assigns it, typed, to the target
 * activity's field. A missing view stops binding with an error naming the field. `unbind` nulls
 * all three fields and drops the target reference.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class About_versionActivity_ViewBinding<T extends About_versionActivity> implements Unbinder {
  protected T target;

  public About_versionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRl_1 = finder.findRequiredViewAsType(source, R.id.rl_1, "field 'mRl_1'", RelativeLayout.class);
    target.mRl_2 = finder.findRequiredViewAsType(source, R.id.rl_2, "field 'mRl_2'", RelativeLayout.class);
    target.mTv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv_1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first `unbind` sets `target` to null, so a second call throws here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRl_1 = null;
    target.mRl_2 = null;
    target.mTv_1 = null;

    this.target = null;
  }
}
