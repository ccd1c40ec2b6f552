/*
 * Callers set a message, two button labels, optional colours and an OnClicks callback. onCreate
 * then inflates the dialog_curstore layout, and initView copies those values onto the three text
 * views. Both buttons route to this dialog's onClick, which picks the callback by view id. Neither
 * click path dismisses the dialog, so closing it is left to the callback.
 */
package cn.pridalio.youjifu.utilsorview.view.whell;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.pridalio.youjifu.utilsorview.R;

/**
 * Two-button confirm dialog whose texts and text colours are applied when the layout is built.
 */
public class CurstorDialog extends Dialog implements View.OnClickListener {
    public CurstorDialog(Context context) {
        super(context, R.style.ShareDialog);
    }

    private TextView mTv_left;
    private TextView mTv_right;
    private TextView mTv_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_curstore);
        initView();
    }

    /**
     * A value of 0 means unset here, so the matching view keeps the colour from the layout. Fully
     * transparent black cannot be applied through these fields.
     */
    private int leftcolor;
    private int rightcolor;
    private int messagecolor;

    /**
     * Runs on the first show, so the setters only take effect if called before then.
     */
    private void initView() {
        mTv_message = (TextView) findViewById(R.id.tv_message);
        mTv_message.setText(mMessage);
        if (messagecolor != 0) {
            mTv_message.setTextColor(messagecolor);
        }
        mTv_left = (TextView) findViewById(R.id.tv_cancel);
        mTv_left.setText(mLeftTitle);
        if (leftcolor != 0) {
            mTv_left.setTextColor(leftcolor);
        }
        // The left and right views share this dialog as their listener; onClick separates them by
        // id.
        mTv_left.setOnClickListener(this);
        mTv_right = (TextView) findViewById(R.id.tv_enter);
        mTv_right.setText(mRightTitle);
        if (rightcolor != 0) {
            mTv_right.setTextColor(rightcolor);
        }
        mTv_right.setOnClickListener(this);
    }

    private String mMessage;
    private String mLeftTitle;
    private String mRightTitle;

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setmLeftTitle(String mLeftTitle) {
        this.mLeftTitle = mLeftTitle;
    }

    public void setmRightTitle(String mRightTitle) {
        this.mRightTitle = mRightTitle;
    }

    private OnClicks onClicks;

    public void setOnClicks(OnClicks onClicks) {
        this.onClicks = onClicks;
    }

    /**
     * Takes a colour int for the left label and stores it until initView reads it.
     */
    public void setmTv_left(int color) {
        this.leftcolor = color;
    }


    public void setmTv_rightColor(int color) {
        this.rightcolor = color;
    }


    public void setmTv_messageColor(int color) {
        this.messagecolor = color;
    }

    public static interface OnClicks {
        public void onLeftClick();

        public void onRightClick();

    }

    @Override
    public void onClick(View v) {
        // onClicks must be set before either button is tapped, because both branches call it
        // without a null check. Ids other than tv_cancel and tv_enter are ignored.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            onClicks.onLeftClick();
        } else if (id == R.id.tv_enter) {
            onClicks.onRightClick();
        }
    }
}
