package cn.pridalio.youjifu.pridalio_youjifu_taxfree.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 六位支付密码输入框：只收数字，画成六个格子，每输入一位画一个圆点；
 * 输满六位时把密码交给OnEditTextListener。
 */
public class SixEditText extends EditText {
    private static final int LENGTH = 6;
    private OnEditTextListener mListener;
    private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2);
        mBorderPaint.setColor(Color.rgb(204, 204, 204));
        mDotPaint.setColor(Color.rgb(51, 51, 51));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH && mListener != null) {
                    mListener.inputComplete(LENGTH, s.toString());
                }
            }
        });
    }

    public void setOnEditTextListener(OnEditTextListener listener) {
        this.mListener = listener;
    }

    /**
     * 删除最后一位
     */
    public void delLastText() {
        Editable text = getText();
        if (text.length() > 0) {
            text.delete(text.length() - 1, text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - 2) / (float) LENGTH;
        float height = getHeight() - 2;
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(1 + i * cell, 1, 1 + (i + 1) * cell, 1 + height, mBorderPaint);
        }
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < getText().length(); i++) {
            canvas.drawCircle(1 + i * cell + cell / 2, 1 + height / 2, radius, mDotPaint);
        }
    }

    public interface OnEditTextListener {
        void inputComplete(int state, String password);
    }
}
