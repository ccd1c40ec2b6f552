/*
 * ButterKnife binder for Fragment_home: bind creates a Fragment_home_ViewBinding from target,
 * finder and source and returns it as the Unbinder.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 主页界面
 */

public final class Fragment_home_ViewBinder implements ViewBinder<Fragment_home> {
  @Override
  public Unbinder bind(Finder finder, Fragment_home target, Object source) {
    return new Fragment_home_ViewBinding<>(target, finder, source);
  }
}
