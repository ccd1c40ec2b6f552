/*
 * Lets ButterKnife bind an EmailActivity by creating an EmailActivity_ViewBinding for it, which is
 * returned as the Unbinder that releases the bindings.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmailActivity_ViewBinder implements ViewBinder<EmailActivity> {
  @Override
  public Unbinder bind(Finder finder, EmailActivity target, Object source) {
    return new EmailActivity_ViewBinding<>(target, finder, source);
  }
}
