/*
 * Gives ButterKnife an AddCreditCardActivity_ViewBinding for the activity; the returned Unbinder
 * later releases its views and listeners.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCreditCardActivity_ViewBinder implements ViewBinder<AddCreditCardActivity> {
  @Override public Unbinder bind(Finder finder, AddCreditCardActivity target, Object source) {
    return new AddCreditCardActivity_ViewBinding<>(target, finder, source);
  }
}
