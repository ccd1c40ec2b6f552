/*
 * Gives ButterKnife's binding call on MainActivity its Unbinder by building a
 * MainActivity_ViewBinding for the given finder and source.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife {@link ViewBinder}.
 *
 *
 * @see ButterKnife
 * @see ViewBinder
 */
@SuppressWarnings("unused")
public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
