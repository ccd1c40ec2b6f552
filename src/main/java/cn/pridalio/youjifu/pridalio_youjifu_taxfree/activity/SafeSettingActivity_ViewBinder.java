/*
 * Creates the binding for a SafeSettingActivity; the returned Unbinder later detaches its click
 * listener.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SafeSettingActivity_ViewBinder implements ViewBinder<SafeSettingActivity> {
  @Override public Unbinder bind(Finder finder, SafeSettingActivity target, Object source) {
    return new SafeSettingActivity_ViewBinding<>(target, finder, source);
  }
}
