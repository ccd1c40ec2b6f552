/*
 * Gives ButterKnife a binder for AddGuestActivity whose bind call builds an
 * AddGuestActivity_ViewBinding that wires the target's views and listeners from the given source.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddGuestActivity_ViewBinder implements ViewBinder<AddGuestActivity> {

  @Override public Unbinder bind(final Finder finder, final AddGuestActivity target, Object source) {
    return new AddGuestActivity_ViewBinding<>(target, finder, source);
  }
}
