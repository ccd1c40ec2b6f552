/*
 * Creates the binding object that ties a Fragment_my to its views and returns it as the Unbinder
 * that later releases them.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_my_ViewBinder implements ViewBinder<Fragment_my> {
    @Override
    public Unbinder bind(Finder finder, Fragment_my target, Object source) {
        return new Fragment_my_ViewBinding<>(target, finder, source);
    }
}
