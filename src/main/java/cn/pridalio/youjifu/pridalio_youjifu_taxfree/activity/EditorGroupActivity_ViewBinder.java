/*
 * Lets ButterKnife bind an EditorGroupActivity: bind creates an EditorGroupActivity_ViewBinding,
 * and the returned Unbinder later undoes that binding.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditorGroupActivity_ViewBinder implements ViewBinder<EditorGroupActivity> {
  @Override
  public Unbinder bind(Finder finder, EditorGroupActivity target, Object source) {
    return new EditorGroupActivity_ViewBinding<>(target, finder, source);
  }
}
