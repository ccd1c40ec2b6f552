/*
 * Gives ButterKnife its binder for BalanceActivity: each bind call builds a
 * BalanceActivity_ViewBinding from the target, finder and source and returns it as the Unbinder.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceActivity_ViewBinder implements ViewBinder<BalanceActivity> {
    @Override
    public Unbinder bind(Finder finder, BalanceActivity target, Object source) {
        return new BalanceActivity_ViewBinding(target, finder, source);
    }
}
