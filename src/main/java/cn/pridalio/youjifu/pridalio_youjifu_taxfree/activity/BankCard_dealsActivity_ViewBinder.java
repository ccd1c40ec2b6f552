/*
 * Returns a new BankCard_dealsActivity_ViewBinding for target, so btn_next clicks reach its click
 * method until the Unbinder is used.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankCard_dealsActivity_ViewBinder implements ViewBinder<BankCard_dealsActivity> {
  @Override
  public Unbinder bind(Finder finder, BankCard_dealsActivity target, Object source) {
    return new BankCard_dealsActivity_ViewBinding<>(target, finder, source);
  }
}
