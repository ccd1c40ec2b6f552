/*
 * Asks the server to email the current member so they can reset either the login password
 * (business type 01) or the payment password (03). initView picks the mode from the "className"
 * extra, shows the stored email and prepares the result dialog. A tap on the reset button reaches
 * click, which calls sendEmail to post a SendEmailReqEntity to URL_SENDEMAIL while the mHint
 * progress dialog is shown. A failure toasts the server's message, and success shows
 * CurstorDialog_1, whose confirm button closes the screen, as does the title's cancel button.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.SendEmailReqEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.whell.CurstorDialog_1;
import cn.pridalio.youjifu.utilsorview.view.whell.TelPhoneDialog;

public class ForgetPay_SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_resetting_pass)
    Button mBtn_setting;
    @BindView(R.id.tv_resetting_login)
    TextView mTv_Login;
    @BindView(R.id.tv_1)
    TextView mTv_1;
    @BindView(R.id.tv_email)
    TextView mTv_email;
    private MyTitleView mTitle;
    /**
     * True only when opened with className "ReSettingPaypwdActivity", which makes click send type
     * 03 instead of 01.
     */
    private boolean isFromSetting = false;
    /**
     * Created once in initView and reconfigured before each show; its enter button finishes the
     * activity.
     */
    private CurstorDialog_1 mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay__setting);
    }

    @Override
    public void onContentChanged() {
        // Binding happens here because the layout from setContentView is now in place.
        super.onContentChanged();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
       String fromClassName =  getIntent().getStringExtra("className");
        // When the profile email is null or empty the label keeps its layout text, but sendEmail
        // still sends the stored value as it is.
        if (UserInfoManager_1.getInstance().getUserInfoEntity().getEmail() != null
                && !UserInfoManager_1.getInstance().getUserInfoEntity().getEmail().isEmpty()) {
            mTv_email.setText(UserInfoManager_1.getInstance().getUserInfoEntity().getEmail());
        }
        // The comparison is null-safe: a missing extra or any other caller selects the
        // login-password mode, with the login link visible.
        if (fromClassName != null && fromClassName.equals("ReSettingPaypwdActivity")) {
            isFromSetting = true;
            mTv_Login.setVisibility(View.INVISIBLE);
            mBtn_setting.setText(R.string.resetting_pay_pwd);
            mTv_1.setText(R.string.tishi_2);
        } else {
            isFromSetting = false;
            mTv_Login.setVisibility(View.VISIBLE);
            mBtn_setting.setText(R.string.resetting_login_pwd);
            mTv_1.setText(R.string.tishi_3);
        }
        mTitle = new MyTitleView(findViewById(R.id.top_in));
        // This activity becomes the right button's click listener, and onClick handles it by the
        // rl_title_right id.
        mTitle.setTitleRightButton(this, R.string.cancel);
        mTitle.setTitleRightTextColor(Color.rgb(55, 96, 200));
        mDialog = new CurstorDialog_1(this);
        mDialog.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
            @Override
            public void onClickEnter() {
                finish();
            }
        });
    }

    /**
     * Reached through the debounced listener that ForgetPay_SettingActivity_ViewBinding sets on
     * the button.
     */
    @OnClick(R.id.btn_resetting_pass)
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_resetting_pass:
                if (isFromSetting)
                    sendEmail("03");
                else
                    sendEmail("01");
                break;
        }
    }

    /**
     * Only the title's right button is handled; clicks from any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_right:
                finish();
                break;
        }
    }

    //01登录，03支付
    private void sendEmail(String type) {
        // memberCode and email come from the current user in UserInfoManager_1; mHint is dismissed
        // first in the callback, whatever the status.
        SendEmailReqEntity reqEntity = new SendEmailReqEntity();
        reqEntity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        reqEntity.businessType = type;
        reqEntity.email = UserInfoManager_1.getInstance().getUserInfoEntity().getEmail();
        mHint.setMessage(getResources().getString(R.string.send_email_1));
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                // On failure the screen stays open; on success the dialog's title, message,
                // colours, type 2 and button text are set before each show.
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    mDialog.setMessagecolor(Color.rgb(51, 51, 51));
                    mDialog.setmTitle_1(getResources().getString(R.string.forget_1));
                    mDialog.setMessagecolor(Color.rgb(51, 51, 51));
                    mDialog.setmMessage(getResources().getString(R.string.register_2));
                    mDialog.setTypes(2);
                    mDialog.setRightcolor(Color.rgb(55, 96, 200));
                    mDialog.setmRightTitle(getResources().getString(R.string.good));
                    mDialog.show();
                }

            }
        }, ProtocolUtils.URL_SENDEMAIL);
        // The request body is reqEntity serialised to JSON by net.getJsonString.
        net.Connect(net.getJsonString(reqEntity));
    }
}
