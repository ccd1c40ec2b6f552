/*
 * Butter Knife entry point for Fragment_tourist: bind creates a Fragment_tourist_ViewBinding that
 * wires the fragment's views and listeners.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_tourist_ViewBinder implements ViewBinder<Fragment_tourist> {
  @Override public Unbinder bind(Finder finder, Fragment_tourist target, Object source) {
    return new Fragment_tourist_ViewBinding<>(target, finder, source);
  }
}
