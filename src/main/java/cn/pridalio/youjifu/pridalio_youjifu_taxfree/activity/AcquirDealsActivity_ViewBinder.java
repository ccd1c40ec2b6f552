/*
 * Hands ButterKnife a binder for AcquirDealsActivity: bind builds an
 * AcquirDealsActivity_ViewBinding, which fills the activity's views and is returned as the
 * Unbinder.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AcquirDealsActivity_ViewBinder implements ViewBinder<AcquirDealsActivity> {
  @Override public Unbinder bind(Finder finder, AcquirDealsActivity target, Object source) {
    return new AcquirDealsActivity_ViewBinding<>(target, finder, source);
  }
}
