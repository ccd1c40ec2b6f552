/*
 * Wraps one GestureDrawline that fills the whole frame and passes it the mode, the expected code
 * and the callback. setParentView puts this view into a caller's layout after removing any earlier
 * GestureContentView from that parent, so only one gesture grid shows there at a time.
 * clearDrawlineState only forwards to the inner view.
 */
package cn.pridalio.youjifu.utilsorview.view.gesturepassword;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 手势密码容器：包含九宫格连线视图，通过setParentView放到指定布局里
 */
public class GestureContentView extends FrameLayout {

    private GestureDrawline gestureDrawline;

    /**
     * @param isVerify 是否校验模式（与passWord比较）
     * @param passWord 校验用的密码（点编号字符串）
     * @param callBack 手势输入回调
     */
    public GestureContentView(Context context, boolean isVerify, String passWord,
                              GestureDrawline.GestureCallBack callBack) {
        super(context);
        gestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
        addView(gestureDrawline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    /**
     * 显示到parent中，替换掉之前放进去的手势视图
     */
    public void setParentView(ViewGroup parent) {
        // Children are walked from last to first, so removing index i does not shift the indexes
        // still to be checked; children of other types stay in place.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i) instanceof GestureContentView) {
                parent.removeViewAt(i);
            }
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 清除连线，delayTime毫秒后清除（期间显示错误颜色）
     */
    public void clearDrawlineState(long delayTime) {
        gestureDrawline.clearDrawlineState(delayTime);
    }
}
