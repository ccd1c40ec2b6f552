/*
 * Sign-up screen with an email field, a password field, a clear icon for each, a register button
 * and a link to the login screen. setContentView in onCreate triggers onContentChanged, which
 * binds the views and builds the result dialog before any click or text callback can run. register
 * checks both fields and posts the email with an MD5 digest of the password; on success mDialog's
 * button opens LoginActivity with what was typed. The two text handlers keep the button's text
 * alpha and the clear icons in step with the fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.LoginEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.MD5Util;
import cn.pridalio.youjifu.utilsorview.view.whell.CurstorDialog_1;
import cn.pridalio.youjifu.utilsorview.view.whell.TelPhoneDialog;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_email)
    EditText mEt_Emils;
    @BindView(R.id.et_pass)
    EditText mEt_Pass;
    @BindView(R.id.btn_register)
    Button mBtn_register;
    @BindView(R.id.iv_user_clear)
    ImageView mIv_user_clear;
    @BindView(R.id.iv_pass_clear)
    ImageView mIv_pass_clear;
    /**
     * Success dialog, built in onContentChanged and reconfigured on each successful response.
     */
    private CurstorDialog_1 mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    /**
     * Android calls this once setContentView has put the layout in place, so binding here finds
     * every view.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mDialog = new CurstorDialog_1(this);

    }

    /**
     * The clear icons set their field to empty, which fires the matching text handler, hiding the
     * icon and dimming the button. tv_beuser opens LoginActivity and finishes this screen, so back
     * does not return here.
     */
    @OnClick({R.id.btn_register, R.id.iv_user_clear, R.id.iv_pass_clear, R.id.tv_beuser})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_clear:
                mEt_Emils.setText("");
                break;
            case R.id.iv_pass_clear:
                mEt_Pass.setText("");
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_beuser:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    /**
     * An empty email or password stops with a toast before any request. Only the MD5 digest of the
     * password goes into LoginEntity. The inherited mHint dialog stays up until the response
     * callback dismisses it.
     */
    private void register() {
        if (TextUtils.isEmpty(mEt_Emils.getText())) {
            toastInfo(getResources().getString(R.string.tishi_register));
            return;
        }
        if (TextUtils.isEmpty(mEt_Pass.getText())) {
            toastInfo(getResources().getString(R.string.tishi_register_1));
            return;
        }
        LoginEntity entity = new LoginEntity(mEt_Emils.getText().toString(), MD5Util.md5(mEt_Pass.getText().toString()));
        mHint.setMessage(getResources().getString(R.string.register_3));
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                // A failed status clears only the password, keeping the email for a retry, and
                // toasts the server's respMessage.
                if (!respone.getmFooter().respStatus) {
                    mEt_Pass.setText("");
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    mDialog.setMessagecolor(Color.rgb(51, 51, 51));
                    mDialog.setmTitle_1(getResources().getString(R.string.register_1));
                    mDialog.setMessagecolor(Color.rgb(51, 51, 51));
                    mDialog.setmMessage(getResources().getString(R.string.register_2));
                    mDialog.setTypes(2);
                    mDialog.setRightcolor(Color.rgb(55, 96, 200));
                    mDialog.setmRightTitle(getResources().getString(R.string.good));
                    mDialog.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
                        @Override
                        public void onClickEnter() {
                            // The login screen gets the email and password as typed, read from the
                            // fields at click time, not the digest that was sent.
                            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                            intent.putExtra("emails", mEt_Emils.getText().toString());
                            intent.putExtra("password", mEt_Pass.getText().toString());
                            startActivity(intent);
                            finish();
                        }
                    });
                    mDialog.show();
                }
            }
        }, ProtocolUtils.URL_REGISTER);
        // The JSON form of entity is posted to URL_REGISTER; the reply arrives in onRespone above.
        net.Connect(net.getJsonString(entity));
    }

    /**
     * Runs on every edit of the email field. The button text is alpha 0x30 while either field is
     * empty and full white once both hold text; both handlers test both fields, so typing in
     * either updates it. Only the colour changes, so register still does its own empty checks.
     */
    @OnTextChanged(R.id.et_email)
    void befores(Editable s) {
        if (s == null) {
            mIv_user_clear.setVisibility(View.GONE);
            mBtn_register.setTextColor(Color.argb(0x30, 0xff, 0xff, 0xff));
        } else {
            if (TextUtils.isEmpty(mEt_Emils.getText()) || TextUtils.isEmpty(mEt_Pass.getText())) {
                mBtn_register.setTextColor(Color.argb(0x30, 0xff, 0xff, 0xff));
            } else {
                mBtn_register.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
            }
            if (s.length() > 0) {
                mIv_user_clear.setVisibility(View.VISIBLE);
            } else {
                mIv_user_clear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same button rule as befores, but toggles mIv_pass_clear from the password field's length.
     */
    @OnTextChanged(R.id.et_pass)
    void beforespass(Editable s) {
        if (s == null) {
            mIv_pass_clear.setVisibility(View.GONE);
            mBtn_register.setTextColor(Color.argb(0x30, 0xff, 0xff, 0xff));
        } else {
            if (TextUtils.isEmpty(mEt_Emils.getText()) || TextUtils.isEmpty(mEt_Pass.getText())) {
                mBtn_register.setTextColor(Color.argb(0x30, 0xff, 0xff, 0xff));
            } else {
                mBtn_register.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
            }
            if (s.length() > 0) {
                mIv_pass_clear.setVisibility(View.VISIBLE);
            } else {
                mIv_pass_clear.setVisibility(View.GONE);
            }
        }
    }


}
