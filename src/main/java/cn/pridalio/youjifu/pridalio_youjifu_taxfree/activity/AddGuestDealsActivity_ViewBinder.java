/*
 * Creates AddGuestDealsActivity's view binding when ButterKnife binds it, passing the target,
 * finder and source through unchanged.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddGuestDealsActivity_ViewBinder implements ViewBinder<AddGuestDealsActivity> {
  @Override public Unbinder bind(Finder finder, AddGuestDealsActivity target, Object source) {
    return new AddGuestDealsActivity_ViewBinding<>(target, finder, source);
  }
}
