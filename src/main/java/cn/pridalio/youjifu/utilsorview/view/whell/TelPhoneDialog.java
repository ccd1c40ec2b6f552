/*
 * Each show call builds and shows a new AlertDialog, then replaces its window content with the
 * phone_alert_dialog layout, whose tv_phone shows mMsg. The exit button only dismisses. The other
 * button dismisses and then calls the OnClickEnter callback, and shows a short toast if that call
 * throws. mMsg is read while the dialog is built, so set it before show; the callback is read only
 * at tap time.
 */
package cn.pridalio.youjifu.utilsorview.view.whell;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.pridalio.youjifu.utilsorview.R;

public class TelPhoneDialog {
    private Context mContext;

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    private OnClickEnter mOnClickEnter;

    private String mMsg;

    public void setmOnClickEnter(OnClickEnter mOnClickEnter) {
        this.mOnClickEnter = mOnClickEnter;
    }

    public void show() {
        contactNumber();
    }

    public TelPhoneDialog(Context context) {
        this.mContext = context;
    }

    private void contactNumber() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            final AlertDialog dialog = builder.create();
            // Shown before setContentView, because AlertDialog installs its own content on first
            // show and the later call replaces it.
            dialog.show();
            Window window = dialog.getWindow();
            //设置布局
            View view = View.inflate(mContext, R.layout.phone_alert_dialog, null);
            TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_phone.setText(mMsg);
            Button bt_exit = (Button) view.findViewById(R.id.bt_exit);
            Button bt_phone = (Button) view.findViewById(R.id.bt_phone);


            bt_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            bt_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                        // An unset callback or one that throws lands in the catch below. By then
                        // the dialog is already dismissed, and the toast appears instead.
                        mOnClickEnter.onClickEnter();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "无法拨打电话", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            window.setContentView(view);
        } catch (Exception e) {
            // Failures while building are only printed; show still returns normally.
            e.printStackTrace();
        }
    }

    public static interface OnClickEnter {
        public void onClickEnter();
    }
}
