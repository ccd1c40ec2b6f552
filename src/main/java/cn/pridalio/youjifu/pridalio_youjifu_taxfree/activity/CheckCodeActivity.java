/*
 * Screen for entering a verification code. A text watcher keeps the next button's look and the
 * isFocus flag in step with whether the field is empty, and next opens My_Bank_addActivity only
 * while it holds text. The resend button greys out and starts a 60-second countdown that rewrites
 * its label every second and restores it at the end.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;

public class CheckCodeActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private MyTitleView mTitle;
    private TimeCount mCount;
    /**
     * True only while the field holds at least one character; it gates the next button.
     */
    private boolean isFocus = false;
    @BindView(R.id.et_phone_num)
    EditText mEt_Num;
    @BindView(R.id.btn_next)
    Button mBtn_next;
    @BindView(R.id.btn_agin)
    Button mBtn_agin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(0x33, 0x33, 0x33));
        mTitle.setTitleText(R.string.write_checkcode);
        mTitle.setTitleLeftButton(this);
        initData();
    }

    private void initData() {
        // 60,000 ms in total, ticking every 1,000 ms, so the label updates about once per second.
        mCount = new TimeCount(60 * 1000, 1000);
        mEt_Num.addTextChangedListener(this);
    }

    @OnClick({R.id.btn_next, R.id.iv_clear, R.id.btn_agin})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (isFocus) {
                    startActivity(new Intent(this, My_Bank_addActivity.class));
                }
                break;
            case R.id.iv_clear:
                // Clearing the field fires onTextChanged, so the next button switches back to its
                // disabled look.
                mEt_Num.setText("");
                break;
            case R.id.btn_agin:
                //倒计时60s
                mBtn_agin.setBackgroundResource(R.drawable.btn_dddddd_5);
                mBtn_agin.setTextColor(0xffbbbbbb);
                mCount.start();
                break;
        }
    }

    /**
     * Finishes the activity on any click delivered to this listener; the title view is given this
     * activity as its listener.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // If the conversion throws, result stays null and convers applies the disabled look.
        String result = null;
        try {
            result = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        convers(result);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Three cases: null or empty text gives the grey look and isFocus false; any non-empty text
     * gives the active look and isFocus true.
     */
    private void convers(String result) {
        if (result == null) {
            mBtn_next.setBackgroundResource(R.drawable.btn_dddddd_5);
            mBtn_next.setTextColor(Color.rgb(0xbb, 0xbb, 0xbb));
            isFocus = false;
        } else if (!result.isEmpty()) {
            isFocus = true;
            mBtn_next.setBackgroundResource(R.drawable.btn_register);
            mBtn_next.setTextColor(Color.WHITE);
        } else {
            isFocus = false;
            mBtn_next.setBackgroundResource(R.drawable.btn_dddddd_5);
            mBtn_next.setTextColor(Color.rgb(0xbb, 0xbb, 0xbb));
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Puts the resend button back into its active state once the 60 seconds run out.
            mBtn_agin.setEnabled(true);
            mBtn_agin.setBackgroundResource(R.drawable.btn_3761c8);
            mBtn_agin.setTextColor(Color.WHITE);
            mBtn_agin.setText(getResources().getString(R.string.agin_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division drops the fraction; for example, 59,400 ms left shows as 59
            // followed by the hint text.
            mBtn_agin.setText(millisUntilFinished / 1000 + getResources().getString(R.string.tishi_phone));
        }
    }
}
