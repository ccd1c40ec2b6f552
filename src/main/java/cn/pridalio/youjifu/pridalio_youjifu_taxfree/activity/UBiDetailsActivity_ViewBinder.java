/*
 * Creates a UBiDetailsActivity_ViewBinding for the target; the Unbinder it returns later clears
 * those bindings.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UBiDetailsActivity_ViewBinder implements ViewBinder<UBiDetailsActivity> {
  @Override public Unbinder bind(Finder finder, UBiDetailsActivity target, Object source) {
    return new UBiDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
