/*
 * Shows a dialog from the dialog_caramer layout with two tappable rows and a cancel button, all
 * bound in onCreate. Taps on either row go through this dialog's own onClick to the matching
 * OnCaramerClick method, and the dialog stays open. The cancel button has its own listener and
 * only dismisses. show sets the vertical window animation before displaying.
 */
package cn.pridalio.youjifu.utilsorview.view.whell;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.pridalio.youjifu.utilsorview.R;

public class CaramerDialog extends Dialog implements View.OnClickListener {


    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;

    public CaramerDialog(Context context) {
        super(context, R.style.ShareDialogs);
    }

    private RelativeLayout mRlCaramer;
    private RelativeLayout mRlPhoto;
    private Button mBtnExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_caramer);
        initView();
    }

    private OnCaramerClick mOnCaramerClick;

    public void setmOnCaramerClick(OnCaramerClick mOnCaramerClick) {
        this.mOnCaramerClick = mOnCaramerClick;
    }

    private void initView() {
        mRlCaramer = (RelativeLayout) findViewById(R.id.rl_caramer);
        // Both rows share this dialog as their listener, so onClick tells them apart by reference.
        mRlCaramer.setOnClickListener(this);
        mRlPhoto = (RelativeLayout) findViewById(R.id.rl_photo);
        mRlPhoto.setOnClickListener(this);

        mBtnExit = (Button) findViewById(R.id.btn_caramer_exit);
        mBtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public static interface OnCaramerClick {
        public void onCaramerClick();

        public void onPhotoClick();
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupWindowVerticalAnimation);
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Only the two rows reach this method, so the cast always holds. For example, tapping
        // rl_photo fails the first test and calls onPhotoClick. mOnCaramerClick must be set before
        // either row is tapped.
        if ((RelativeLayout) v == mRlCaramer) {
            mOnCaramerClick.onCaramerClick();
        } else {
            if ((RelativeLayout) v == mRlPhoto) {
                mOnCaramerClick.onPhotoClick();
            }
        }
    }
}
