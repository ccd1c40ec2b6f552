/*
 * Lets ButterKnife create a TaxFreeOrderActivity_ViewBinding, which wires the activity's views and
 * click handlers.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaxFreeOrderActivity_ViewBinder implements ViewBinder<TaxFreeOrderActivity> {
    @Override
    public Unbinder bind(Finder finder, TaxFreeOrderActivity target, Object source) {
        return new TaxFreeOrderActivity_ViewBinding<>(target, finder, source);
    }
}
