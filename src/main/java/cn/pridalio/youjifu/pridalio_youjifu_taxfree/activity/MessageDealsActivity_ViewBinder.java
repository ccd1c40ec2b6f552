/*
 * Lets ButterKnife bind a MessageDealsActivity by passing the finder, target and source to a new
 * MessageDealsActivity_ViewBinding, which it returns as the Unbinder.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDealsActivity_ViewBinder implements ViewBinder<MessageDealsActivity> {
  @Override public Unbinder bind(Finder finder, MessageDealsActivity target, Object source) {
    return new MessageDealsActivity_ViewBinding<>(target, finder, source);
  }
}
