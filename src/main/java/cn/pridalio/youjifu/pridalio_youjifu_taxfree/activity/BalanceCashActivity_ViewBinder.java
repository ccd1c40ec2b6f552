/*
 * Supplies ButterKnife's binder for BalanceCashActivity: bind wraps the target, finder and source
 * in a new BalanceCashActivity_ViewBinding and returns it as the Unbinder.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceCashActivity_ViewBinder implements ViewBinder<BalanceCashActivity> {
    @Override
    public Unbinder bind(Finder finder, BalanceCashActivity target, Object source) {
        return new BalanceCashActivity_ViewBinding(target, finder, source);
    }
}
