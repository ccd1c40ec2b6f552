/*
 * Creates a WriteTaxActivity_ViewBinding for the given target, finder and source, and returns it
 * as the Unbinder that releases those bindings.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WriteTaxActivity_ViewBinder implements ViewBinder<WriteTaxActivity> {
  @Override public Unbinder bind(Finder finder, WriteTaxActivity target, Object source) {
    return new WriteTaxActivity_ViewBinding<>(target, finder, source);
  }
}
