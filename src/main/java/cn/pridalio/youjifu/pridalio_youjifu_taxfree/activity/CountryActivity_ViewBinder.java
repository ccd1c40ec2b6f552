/*
 * Builds the binding for a CountryActivity by passing the target, finder and source to
 * CountryActivity_ViewBinding.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CountryActivity_ViewBinder implements ViewBinder<CountryActivity> {
  @Override public Unbinder bind(Finder finder, CountryActivity target, Object source) {
    return new CountryActivity_ViewBinding<>(target, finder, source);
  }
}
