/*
 * Shared constants: string keys, such as the logout broadcast name and the address-screen extras,
 * plus two small integer code sets, one for gesture-password flow states and one for drawing
 * states of gesture points.
 */
package cn.pridalio.youjifu.utilsorview.utils;

/**
 * The SAFE_STATE_ codes (0 to 4) and the POINT_STATE_ codes (0 to 3) reuse the same numbers, so a
 * value only has meaning once it is known which of the two sets it belongs to.
 */
public class Constant {
    /**
     * 退出登录广播
     */
    public static final String Broadcast_Login_Out = "Broadcast_Login_Out";
    // 首次登录
    public static final int SAFE_STATE_FIRSTLOGIN = 0;
    // 修改或者重置手势密码
    public static final int SAFE_STATE_CHANGE_GESTURE_PASSWORD = 1;
    // 验证手势密码
    public static final int SAFE_STATE_VERIFY_GESTURE_PASSWORD = 2;
    public static final int SAFE_STATE_RESTART_APP = 3;// 重启app验证密码
    public static final int SAFE_STATE_CLOSE_GESTURE_PASSWORD = 4;// 关闭手势密码

    /**
     * 收货地址
     */
    public static final String SHOU_HUO_ADDRESS = "SHOU_HUO_ADDRESS";
    /**
     * 从哪个界面进入收货地址
     */
    public static final String FROM_WHERE_ADDRESS = "FROM_WHERE_ADDRESS";
    /**
     * 来自新增地址
     */
    public static final String FROM_ADD_ADDRESS = "FROM_ADD_ADDRESS";
    /**
     * 来自列表条目点击
     */
    public static final String FROM_ONITEM_CLICK = "FROM_ONITEM_CLICK";

    /**
     * 激活新卡 激活卡验证
     */
    public static final String CD_KEY_VERIFY = "CD_KEY_VERIFY";
    /**
     * 手势密码 普通状态
     */
    public final static int POINT_STATE_NORMAL = 0;
    /**
     * 手势密码 选中状态
     */
    public final static int POINT_STATE_SELECTED = 1;
    /**
     * 手势密码 错误状态
     */
    public final static int POINT_STATE_WRONG = 2;

    /**
     * 不符合规则的手势的密码标记
     */
    public final static int POINT_STATE_NO_GESTURE_TRACK = 3;


}
