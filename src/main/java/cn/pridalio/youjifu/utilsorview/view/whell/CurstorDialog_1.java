/*
 * Each show call builds and shows a fresh AlertDialog, then replaces its window content with the
 * dialog_curstore layout filled from this object's fields. Texts are applied only when they are
 * non-null and non-empty. Colours are applied only when they differ from the 10000000 default, so
 * unset fields keep the layout's own values. The left button only dismisses. The right button
 * dismisses and then calls the TelPhoneDialog.OnClickEnter callback. Setting types to 2 hides the
 * left button and the v_1 view. Exceptions thrown while building are caught and printed.
 */
package cn.pridalio.youjifu.utilsorview.view.whell;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.pridalio.youjifu.utilsorview.R;

public class CurstorDialog_1 {


    private Context mContext;

    public CurstorDialog_1(Context context) {
        this.mContext = context;
    }

    private String mTitle_1;

    public String getmTitle_1() {
        return mTitle_1;
    }

    public void setmTitle_1(String mTitle_1) {
        this.mTitle_1 = mTitle_1;
    }

    /**
     * 10000000 marks a colour as unset and is compared in contactNumber. Passing exactly 10000000
     * to a setter therefore leaves the layout colour in place.
     */
    private int leftcolor = 10000000;
    private int rightcolor = 10000000;
    private int messagecolor = 10000000;

    public int getLeftcolor() {
        return leftcolor;
    }

    public void setLeftcolor(int leftcolor) {
        this.leftcolor = leftcolor;
    }

    public int getRightcolor() {
        return rightcolor;
    }

    public void setRightcolor(int rightcolor) {
        this.rightcolor = rightcolor;
    }

    public int getMessagecolor() {
        return messagecolor;
    }

    public void setMessagecolor(int messagecolor) {
        this.messagecolor = messagecolor;
    }

    private String mMessage;

    private String mLeftTitle;
    private String mRightTitle;

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getmLeftTitle() {
        return mLeftTitle;
    }

    public void setmLeftTitle(String mLeftTitle) {
        this.mLeftTitle = mLeftTitle;
    }

    public String getmRightTitle() {
        return mRightTitle;
    }

    public void setmRightTitle(String mRightTitle) {
        this.mRightTitle = mRightTitle;
    }

    /**
     * The callback type is TelPhoneDialog.OnClickEnter, not the OnClickEnter interface declared at
     * the bottom of this class.
     */
    private TelPhoneDialog.OnClickEnter mOnClickEnter;

    public void setmOnClickEnter(TelPhoneDialog.OnClickEnter mOnClickEnter) {
        this.mOnClickEnter = mOnClickEnter;
    }

    public void show() {
        contactNumber();
    }

    /**
     * Only the value 2 is checked. It hides both v_1 and the left button, leaving the right button
     * alone; any other value, including the default 0, leaves both visible.
     */
    private int types;

    public int getTypes() {
        return types;
    }

    //1:表示带有分割线的效果，第二个删除。
    public void setTypes(int types) {
        this.types = types;
    }

    private void contactNumber() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            final AlertDialog dialog = builder.create();
            // show runs before setContentView because AlertDialog sets up its own content when it
            // is first shown. Setting the view afterwards replaces that content.
            dialog.show();
            Window window = dialog.getWindow();
            //设置布局
            View view = View.inflate(mContext, R.layout.dialog_curstore, null);
            TextView tv_phone = (TextView) view.findViewById(R.id.tv_message);
            if (null != mMessage && !mMessage.isEmpty()) {
                tv_phone.setText(mMessage);
            }
            if (messagecolor != 10000000) {
                tv_phone.setTextColor(messagecolor);
            }

            TextView tv_title_1 = (TextView) view.findViewById(R.id.tv_title_1);
            if (null != mTitle_1 && !mTitle_1.isEmpty()) {
                // The title view becomes visible only when a non-empty title is given. Otherwise
                // it keeps the visibility it has in the layout.
                tv_title_1.setVisibility(View.VISIBLE);
                tv_title_1.setText(mTitle_1);
            }


            TextView bt_exit = (TextView) view.findViewById(R.id.tv_cancel);
            if (null != mLeftTitle && !mLeftTitle.isEmpty()) {
                bt_exit.setText(mLeftTitle);
            }
            if (leftcolor != 10000000) {
                bt_exit.setTextColor(leftcolor);
            }
            TextView bt_phone = (TextView) view.findViewById(R.id.tv_enter);
            if (null != mRightTitle && !mRightTitle.isEmpty()) {
                bt_phone.setText(mRightTitle);
            }
            if (rightcolor != 10000000) {
                bt_phone.setTextColor(rightcolor);
            }
            View view1 = view.findViewById(R.id.v_1);
            if (types == 2) {
                view1.setVisibility(View.GONE);
                bt_exit.setVisibility(View.GONE);
            }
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
                        // Dismissal comes before the callback, so the dialog closes even if the
                        // callback throws. A callback that was never set raises an exception that
                        // is only printed.
                        dialog.dismiss();
                        mOnClickEnter.onClickEnter();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            window.setContentView(view);


        } catch (Exception e) {
            // If the failure comes after dialog.show, that dialog stays open without the custom
            // content. The caller is not told.
            e.printStackTrace();
        }
    }

    public static interface OnClickEnter {
        public void onClickEnter();
    }
}
