/*
 * Builds the binding for a CheckCodeActivity by passing the target, finder and source to
 * CheckCodeActivity_ViewBinding, which does all the work.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckCodeActivity_ViewBinder implements ViewBinder<CheckCodeActivity> {
  @Override public Unbinder bind(Finder finder, CheckCodeActivity target, Object source) {
    return new CheckCodeActivity_ViewBinding<>(target, finder, source);
  }
}
