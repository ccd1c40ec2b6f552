/*
 * Creates the binding that connects a Writer_enterActivity's views to the given source and returns
 * it as the Unbinder that releases them.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Writer_enterActivity_ViewBinder implements ViewBinder<Writer_enterActivity> {
  @Override public Unbinder bind(Finder finder, Writer_enterActivity target, Object source) {
    return new Writer_enterActivity_ViewBinding<>(target, finder, source);
  }
}
