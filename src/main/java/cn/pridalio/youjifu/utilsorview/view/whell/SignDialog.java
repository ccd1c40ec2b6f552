package cn.pridalio.youjifu.utilsorview.view.whell;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.pridalio.youjifu.utilsorview.R;
import cn.pridalio.youjifu.utilsorview.view.signaturepad.views.SignaturePad;

/**
 * Signing dialog: the enter button hands a new bitmap of the signature to OnBitmapsListener. It does
 * not close itself then; the caller dismisses it once the signature has been used (uploaded).
 */
public class SignDialog extends Dialog implements View.OnClickListener {
    public SignDialog(Context context) {
        super(context, R.style.ShareDialog);
    }

    private SignaturePad mPad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        initView();
    }

    private void initView() {
        mPad = (SignaturePad) findViewById(R.id.stp);
        findViewById(R.id.btn_sign_cancel).setOnClickListener(this);
        findViewById(R.id.btn_sign_clear).setOnClickListener(this);
        findViewById(R.id.btn_sign_enter).setOnClickListener(this);
    }

    private OnBitmapsListener mOnBitmapsListener;

    /**
     * Must be set before the enter button is tapped, since onClick calls it without a null check.
     */
    public void setOnBitmapsListener(OnBitmapsListener mOnBitmapsListener) {
        this.mOnBitmapsListener = mOnBitmapsListener;
    }

    public static interface OnBitmapsListener {
        public void onBitmap(Bitmap bitmap);
    }

    @Override
    public void show() {
        // Every opening starts with an empty pad (null before the first onCreate).
        if (mPad != null) {
            mPad.clear();
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sign_cancel) {
            dismiss();
        } else if (id == R.id.btn_sign_clear) {
            mPad.clear();
        } else if (id == R.id.btn_sign_enter) {
            if (mPad.isEmpty()) {
                Toast.makeText(getContext(), R.string.sign_dialog_empty, Toast.LENGTH_SHORT).show();
            } else {
                mOnBitmapsListener.onBitmap(mPad.getSignatureBitmap());
            }
        }
    }
}
