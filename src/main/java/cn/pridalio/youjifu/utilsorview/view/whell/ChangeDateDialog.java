package cn.pridalio.youjifu.utilsorview.view.whell;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Locale;

import cn.pridalio.youjifu.utilsorview.R;

/**
 * Date chooser (starts on today); the enter button hands the date as "yyyyMMdd" to
 * OnAddressCListener and closes.
 */
public class ChangeDateDialog extends Dialog implements View.OnClickListener {
    public ChangeDateDialog(Context context) {
        super(context, R.style.ShareDialog);
    }

    private DatePicker mDatePicker;
    private Button mEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code: at the bottom of the (full screen) window, the picker above a cancel / enter
        // row.
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        mDatePicker = new DatePicker(getContext());
        panel.addView(mDatePicker);
        LinearLayout buttons = new LinearLayout(getContext());
        Button exit = new Button(getContext());
        exit.setText(R.string.lib_cancel);
        exit.setOnClickListener(this);
        buttons.addView(exit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mEnter = new Button(getContext());
        mEnter.setText(R.string.lib_enter);
        mEnter.setOnClickListener(this);
        buttons.addView(mEnter, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout root = new FrameLayout(getContext());
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    private OnAddressCListener mListener;

    /**
     * Must be set before the enter button is tapped, since onClick calls it without a null check.
     */
    public void setAddresskListener(OnAddressCListener listener) {
        this.mListener = listener;
    }

    public static interface OnAddressCListener {
        /**
         * @param province the chosen date, "yyyyMMdd"
         */
        public void onClick(String province);
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupWindowVerticalAnimation);
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v == mEnter) {
            mDatePicker.clearFocus();
            mListener.onClick(String.format(Locale.US, "%04d%02d%02d", mDatePicker.getYear(),
                    mDatePicker.getMonth() + 1, mDatePicker.getDayOfMonth()));
        }
        dismiss();
    }
}
