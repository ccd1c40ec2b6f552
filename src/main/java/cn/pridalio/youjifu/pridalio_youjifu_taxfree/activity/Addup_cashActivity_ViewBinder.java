/*
 * Creates the ViewBinding for Addup_cashActivity; ButterKnife calls bind and keeps the returned
 * Unbinder to release the views.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Addup_cashActivity_ViewBinder implements ViewBinder<Addup_cashActivity> {
    @Override
    public Unbinder bind(Finder finder, Addup_cashActivity target, Object source) {
        return new Addup_cashActivity_ViewBinding<>(target, finder, source);
    }
}
