/*
 * ButterKnife binder for My_Bind_BankCardActivity; bind hands the target, finder and source to a
 * new My_Bind_BankCardActivity_ViewBinding, which is returned as the Unbinder.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 绑定新卡
 */

public final class My_Bind_BankCardActivity_ViewBinder implements ViewBinder<My_Bind_BankCardActivity> {

    @Override
    public Unbinder bind(Finder finder, My_Bind_BankCardActivity target, Object source) {
        return new My_Bind_BankCardActivity_ViewBinding<>(target, finder, source);
    }
}
