package cn.pridalio.youjifu.utilsorview.interfaces;

import android.app.Dialog;

/**
 * 手势类回调类
 *
 * 默认实现无对输入的手势密码有任何处理，即密码设置成功、修改成功，密码校验成功；
 * 如需实现验证、修改，则需要自己实现该回调类
 * 验证失败：当校验的密码错误，则验证失败，验证失败后则将使用针对该密码错误次数的对应message
 *
 */
public interface GesturePassWordListener {
    /**
     * 输入手势密码成功
     * @param dialog 对应的Dialog
     * @param password 输入的手势密码
     */
    void InputCodeSuccess(Dialog dialog, String password);

    /**
     * 对输入的手势密码进行修改；
     * 默认实现在此修改后无任何操作，需自行实现验证、修改功能
     * @param dialog 对应的Dialog
     * @param oldPassword 旧的密码
     * @param newPassword 输入的新的密码
     */
    void modifyfCode(Dialog dialog, String oldPassword, String newPassword);

    /**
     * 对输入的手势密码进行校验；
     * 默认实现在此校验后无任何操作，需自行在自己的数据库中校验
     * @param dialog 对应的Dialog
     * @param password 输入的手势密码
     * @param type 对话框的状态（Constant.SAFE_STATE_*）
     */
    void verifyCode(Dialog dialog, String password, int type);
}
