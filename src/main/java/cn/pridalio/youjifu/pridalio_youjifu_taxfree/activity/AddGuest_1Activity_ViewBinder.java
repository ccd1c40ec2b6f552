/*
 * Lets ButterKnife bind AddGuest_1Activity by building an AddGuest_1Activity_ViewBinding for the
 * target and source and returning it as the Unbinder.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddGuest_1Activity_ViewBinder implements ViewBinder<AddGuest_1Activity> {
  @Override
  public Unbinder bind(Finder finder, AddGuest_1Activity target, Object source) {
    return new AddGuest_1Activity_ViewBinding<>(target, finder, source);
  }
}
