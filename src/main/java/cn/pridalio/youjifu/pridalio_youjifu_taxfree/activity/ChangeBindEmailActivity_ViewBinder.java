/*
 * Implements ViewBinder for ChangeBindEmailActivity by returning a new
 * ChangeBindEmailActivity_ViewBinding built from the target, finder and source.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeBindEmailActivity_ViewBinder implements ViewBinder<ChangeBindEmailActivity> {
  @Override public Unbinder bind(Finder finder, ChangeBindEmailActivity target, Object source) {
    return new ChangeBindEmailActivity_ViewBinding<>(target, finder, source);
  }
}
