/*
 * Creates the SCDealsActivity_ViewBinding for the target and returns it as the Unbinder that
 * ButterKnife.bind gives back.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SCDealsActivity_ViewBinder implements ViewBinder<SCDealsActivity> {
  @Override
  public Unbinder bind(Finder finder, SCDealsActivity target, Object source) {
    return new SCDealsActivity_ViewBinding<>(target, finder, source);
  }
}
