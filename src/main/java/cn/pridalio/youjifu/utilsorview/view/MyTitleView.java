/*
 * Wraps an already inflated title-bar view. init looks up the title text, back arrow, right-hand
 * area with its text and image, red dot, status-bar spacer and background by id once, and the
 * setters then act on those references. The given layout must contain every one of these ids:
 * without the status view, construction throws, and without the others, the matching setter
 * throws. The back arrow finishes the Activity that is passed to setTitleLeftButton.
 */
package cn.pridalio.youjifu.utilsorview.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.utilsorview.R;

public class MyTitleView {
    private View layout;
    private TextView text;
    private ImageView left;
    private RelativeLayout right;
    private TextView rightText;
    private ImageView iv_title_right;
    private ImageView iv_red;
    private View view_status;
    private RelativeLayout rl_tbg;
    /**
     * setHeight writes into this object directly without reapplying it or requesting a layout, so
     * a new height only shows up when the status view is next laid out.
     */
    private ViewGroup.LayoutParams parmas;

    public MyTitleView(View view) {
        this.layout = view;
        init();
    }

    private void init() {
        text = (TextView) layout.findViewById(R.id.tv_title);
        left = (ImageView) layout.findViewById(R.id.back);
        right = (RelativeLayout) layout.findViewById(R.id.rl_title_right);
        rightText = (TextView) layout.findViewById(R.id.tv_title_right);
        iv_title_right = (ImageView) layout.findViewById(R.id.iv_title_right);
        iv_red = (ImageView) layout.findViewById(R.id.iv_red);
        view_status = layout.findViewById(R.id.view_status);
        rl_tbg = (RelativeLayout) layout.findViewById(R.id.rl_tbg);
        // Throws if the layout has no view_status, because its LayoutParams are fetched right
        // away.
        parmas = view_status.getLayoutParams();
    }

    /**
     * 是否显示红点
     */
    public void showRed(boolean ishow) {
        if (ishow) {
            iv_red.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden dot takes no space.
            iv_red.setVisibility(View.GONE);
        }

    }

    /**
     * 设置titlebar背景色
     */
    public void setBackground(int color) {
        rl_tbg.setBackgroundColor(color);
    }

    /**
     * 设置TitleText颜色
     */
    public void setTitleTextColor(int color) {
        text.setTextColor(color);
    }

    /**
     * 状态栏高度
     */
    public void setHeight(int h) {
        parmas.height = h;
    }

    /**
     * 取消左边返回箭头
     */
    public void GoneLeftImageView() {
        left.setVisibility(View.GONE);
    }

    /**
     * 设置标题
     */
    public void setTitleText(int id) {
        // Takes a string resource id, while the overload below takes literal text.
        text.setText(id);
    }

    public void setTitleText(String title) {
        text.setText(title);
    }

    /**
     * 左边返回上一页面监听
     */
    public void setTitleLeftButton(Activity activity) {
        // A new BackListener is always created, so this branch always runs and the arrow is made
        // visible even after GoneLeftImageView.
        View.OnClickListener listener = new BackListener(activity);
        if (listener != null) {
            left.setVisibility(View.VISIBLE);
            left.setOnClickListener(listener);
        }

    }

    /**
     * 设置右边监听
     *
     * @param listener
     */
    public void setTitleRightButton(View.OnClickListener listener) {
        // A null listener changes nothing and leaves any earlier listener in place.
        if (listener != null) {
            right.setOnClickListener(listener);
        }
    }

    /**
     * 设置右边监听 ImageView图片
     */
    public void setTitleRightButton(View.OnClickListener listener, int id) {
        // The image is shown only when a listener is supplied, so a null listener leaves the image
        // hidden.
        if (listener != null) {
            right.setOnClickListener(listener);
            iv_title_right.setVisibility(View.VISIBLE);
            iv_title_right.setImageResource(id);
        }
    }

    /**
     * 设置右边监听 文字
     */
    public void setTitleRightButton(View.OnClickListener listener, String right) {
        if (listener != null) {
            this.right.setOnClickListener(listener);
            rightText.setText(right);
            // The right text is forced to 12 sp on every call, overriding any size set in the
            // layout.
            rightText.setTextSize(12);
            rightText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右按钮文字颜色
     */
    public void setTitleRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public ImageView getLeftButton() {
        return this.left;
    }

    public RelativeLayout getRightButton() {
        return this.right;
    }

    public ImageView getRightImage() {
        return iv_title_right;
    }

    /**
     * A non-static inner class that keeps the Activity; any click on the arrow finishes that
     * Activity.
     */
    class BackListener implements View.OnClickListener {

        private Activity activity;

        public BackListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }

    }

}
