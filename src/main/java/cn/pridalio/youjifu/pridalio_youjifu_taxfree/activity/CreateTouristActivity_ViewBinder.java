/*
 * Builds the binding for a CreateTouristActivity by passing the target, finder and source to
 * CreateTouristActivity_ViewBinding.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateTouristActivity_ViewBinder implements ViewBinder<CreateTouristActivity> {
  @Override public Unbinder bind(Finder finder, CreateTouristActivity target, Object source) {
    return new CreateTouristActivity_ViewBinding<>(target, finder, source);
  }
}
