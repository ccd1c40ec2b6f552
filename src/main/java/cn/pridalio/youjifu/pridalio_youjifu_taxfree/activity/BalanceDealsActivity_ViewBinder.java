/*
 * Returns a new BalanceDealsActivity_ViewBinding that wires the views found in source into target;
 * the returned Unbinder reverses that wiring.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceDealsActivity_ViewBinder implements ViewBinder<BalanceDealsActivity> {
  @Override
  public Unbinder bind(Finder finder, BalanceDealsActivity target, Object source) {
    return new BalanceDealsActivity_ViewBinding<>(target, finder, source);
  }
}
