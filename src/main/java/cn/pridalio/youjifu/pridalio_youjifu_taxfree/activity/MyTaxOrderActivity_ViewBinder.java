/*
 * Creates a MyTaxOrderActivity_ViewBinding that fills in the activity's views and listeners from
 * the given finder and source.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTaxOrderActivity_ViewBinder implements ViewBinder<MyTaxOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, MyTaxOrderActivity target, Object source) {
    return new MyTaxOrderActivity_ViewBinding<>(target, finder, source);
  }
}
