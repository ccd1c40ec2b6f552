/*
 * Shows a one-button dialog from the dialog_posapplication layout, and binds the button in
 * onCreate. Tapping the button notifies the OnClisten callback and then dismisses the dialog. show
 * applies the vertical window animation before the dialog appears.
 */
package cn.pridalio.youjifu.utilsorview.view.whell;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import cn.pridalio.youjifu.utilsorview.R;

public class ApplicationPosDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public ApplicationPosDialog(Context context) {
        super(context, R.style.ShareDialogs);
        this.context = context;
    }

    private Button mEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_posapplication);
        initView();
    }


    private void initView() {
        mEnter = (Button) findViewById(R.id.btn_dialog_enter);
        mEnter.setOnClickListener(this);

    }

    private OnClisten mOnClisten;

    public void setmOnClisten(OnClisten mOnClisten) {
        this.mOnClisten = mOnClisten;
    }

    @Override
    public void onClick(View v) {
        // setmOnClisten must be called before the button is tapped, because it is called without a
        // null check. The callback runs before the dialog is dismissed.
        mOnClisten.setOnClick();
        dismiss();
    }

    public static interface OnClisten {
        public void setOnClick();
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupWindowVerticalAnimation);
        // The animation is set on the window before super.show, so the entrance already uses it.
        super.show();
    }
}
