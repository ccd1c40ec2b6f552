/*
 * Butter Knife factory that creates a FirmActivity_ViewBinding for each FirmActivity, so that
 * ButterKnife.bind fills its fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FirmActivity_ViewBinder implements ViewBinder<FirmActivity> {
  @Override public Unbinder bind(Finder finder, FirmActivity target, Object source) {
    return new FirmActivity_ViewBinding<>(target, finder, source);
  }
}
