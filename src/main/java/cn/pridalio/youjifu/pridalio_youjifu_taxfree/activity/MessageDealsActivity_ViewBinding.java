/*
 * Fills MessageDealsActivity's two TextView fields from the views tv_1 and tv_2 in the source, and
 * sets them back to null on unbind.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class MessageDealsActivity_ViewBinding<T extends MessageDealsActivity> implements Unbinder {
  protected T target;

  public MessageDealsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTv_title = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv_title'", TextView.class);
    target.mTv_msg = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title = null;
    target.mTv_msg = null;

    this.target = null;
  }
}
