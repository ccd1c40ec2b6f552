/*
 * Shows a dialog from the dialog_popup layout with two option entries and a cancel button, all
 * wired in onCreate. The two entries call onForget or onKefu on the registered callback without
 * dismissing; cancel dismisses. When window focus changes, the top of ll_all is stored in mHight.
 * onTouchEvent then closes the dialog on a touch-down whose y lies above that value. show applies
 * the vertical window animation first.
 */
package cn.pridalio.youjifu.utilsorview.view.whell;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.utilsorview.R;

public class PopupDialog extends Dialog {
    public PopupDialog(Context context) {
        super(context, R.style.ShareDialogs);
    }

    private TextView mBtn_forgetpass;
    private TextView mBtn_kefu;
    private Button mBtnExit;
    private LinearLayout mLl_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup);
        initView();
    }


    private OnCaramerClick mOnCaramerClick;

    public void setmOnCaramerClick(OnCaramerClick mOnCaramerClick) {
        this.mOnCaramerClick = mOnCaramerClick;
    }

    private void initView() {
        mBtn_forgetpass = (TextView) findViewById(R.id.btn_forget_pass);
        mBtn_forgetpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOnCaramerClick must be set before either entry is tapped, because both
                // listeners call it without a null check.
                mOnCaramerClick.onForget();
            }
        });
        mBtn_kefu = (TextView) findViewById(R.id.btn_kefu);
        mBtn_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCaramerClick.onKefu();
            }
        });


        mBtnExit = (Button) findViewById(R.id.btn_cancel);
        mBtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLl_all = (LinearLayout) findViewById(R.id.ll_all);

    }

    /**
     * Stays 0 until onWindowFocusChanged first runs, so before then no touch-down at y 0 or more
     * dismisses the dialog.
     */
    private int mHight;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // getTop returns 0 before layout, so the value is read on a focus change, which comes
        // after the window is laid out.
        mHight = mLl_all.getTop();
    }

    public static interface OnCaramerClick {
        public void onForget();

        public void onKefu();
    }

    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;

    @Override
    public void show() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupWindowVerticalAnimation);
        super.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // For example, with mHight at 600, a touch-down at y 400 dismisses the dialog and
                // one at y 700 does not. Moves and releases are ignored.
                if (event.getY() < mHight) {
                    dismiss();
                }
                break;
        }
        // Returning true consumes every touch the dialog receives, whatever its action.
        return true;
    }
}
