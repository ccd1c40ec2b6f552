/*
 * Binds UserDealsActivity's four display views and routes taps on its four rows to click. The row
 * views are kept in fields only so unbind can remove their listeners; unbind then clears the
 * target's view fields and the target itself.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class UserDealsActivity_ViewBinding<T extends UserDealsActivity> implements Unbinder {
  protected T target;

  private View view2131493234;

  private View view2131493237;

  private View view2131493125;

  private View view2131493236;

  public UserDealsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Display fields are found by id and cast to their declared types; a missing id fails when
    // binding.
    target.mTv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    target.mIv_touxiang = finder.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'mIv_touxiang'", ImageView.class);
    target.mTv_nick = finder.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTv_nick'", TextView.class);
    target.mTv_city = finder.findRequiredViewAsType(source, R.id.tv_adress, "field 'mTv_city'", TextView.class);
    // Each row gets a debounced listener that forwards to the same click method, and click chooses
    // its action by view id.
    view = finder.findRequiredView(source, R.id.rl_touxiang, "method 'click'");
    view2131493234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nichen, "method 'click'");
    view2131493237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_adress, "method 'click'");
    view2131493125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_name, "method 'click'");
    view2131493236 = view;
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
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_name = null;
    target.mIv_touxiang = null;
    target.mTv_nick = null;
    target.mTv_city = null;

    // Removing the listeners stops the rows from holding on to the activity after unbind.
    view2131493234.setOnClickListener(null);
    view2131493234 = null;
    view2131493237.setOnClickListener(null);
    view2131493237 = null;
    view2131493125.setOnClickListener(null);
    view2131493125 = null;
    view2131493236.setOnClickListener(null);
    view2131493236 = null;

    this.target = null;
  }
}
