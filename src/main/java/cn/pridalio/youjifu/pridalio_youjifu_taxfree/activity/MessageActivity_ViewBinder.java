/*
 * Gives ButterKnife's binding call on MessageActivity its Unbinder by building a
 * MessageActivity_ViewBinding for the given finder and source.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife {@link ViewBinder}.
 *
 *
 * @see ButterKnife
 * @see ViewBinder
 */
@SuppressWarnings("unused")
public final class MessageActivity_ViewBinder implements ViewBinder<MessageActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageActivity target, Object source) {
    return new MessageActivity_ViewBinding<>(target, finder, source);
  }
}
