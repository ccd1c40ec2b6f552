/*
 * A dialog built in code with a spinner and a text line on a rounded white card. The window
 * background is made transparent so only the card shows. Touching outside the card does not
 * dismiss it.
 */
package cn.pridalio.youjifu.utilsorview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载提示框：转圈加提示文字
 */
public class HintView extends Dialog {

    private TextView mMessage;

    public HintView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels; this value is used for the padding and the gap before the text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        // The corner radius is half the padding, so about 8dp.
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mMessage.setTextColor(0xFF333333);
        mMessage.setPadding(pad, 0, 0, 0);
        layout.addView(mMessage);
        setContentView(layout);
        // Without the transparent background, the default dialog frame would show around the
        // rounded card.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    /**
     * 是否可以按返回键关闭
     */
    public void setCanClick(boolean canClick) {
        // setCancelable decides whether the back key can dismiss the dialog.
        setCancelable(canClick);
    }
}
