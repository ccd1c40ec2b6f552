/*
 * Each `bind` call builds an `About_versionActivity_ViewBinding` that fills the activity's three
 * view fields from `source`.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class About_versionActivity_ViewBinder implements ViewBinder<About_versionActivity> {
  @Override
  public Unbinder bind(Finder finder, About_versionActivity target, Object source) {
    return new About_versionActivity_ViewBinding<>(target, finder, source);
  }
}
