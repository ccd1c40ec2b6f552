/*
 * Asks for an email address and sends a password-reset mail to it using two requests. A save tap
 * runs sendEmails, which first queries the email endpoint. A true status there only shows the
 * server message and clears the field; a false status leads on to sendEmail, which posts the mail
 * request. When the mail request succeeds, a dialog confirms it, and its confirm button returns to
 * LoginActivity with the address under the "emails" extra, so the login field is prefilled.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.LoginEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.SendEmailReqEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.whell.CurstorDialog_1;
import cn.pridalio.youjifu.utilsorview.view.whell.TelPhoneDialog;

public class Login_forgetpassActivity extends BaseActivity {

    @BindView(R.id.et_email)
    EditText mEt_emalis;
    @BindView(R.id.btn_save)
    Button mBtn_save;
    private CurstorDialog_1 mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_forgetpass);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding runs here because setContentView calls onContentChanged, so the layout exists
        // before bind searches it.
        ButterKnife.bind(this); //他是用了butterknife 黄油刀
        mDialog = new CurstorDialog_1(this); //这里也封装写好了弹框
        mDialog.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
            @Override
            public void onClickEnter() {
                Intent intent = new Intent(Login_forgetpassActivity.this, LoginActivity.class);
                // The address is read at tap time. sendEmail leaves the field filled, so this is
                // the address the mail went to.
                intent.putExtra("emails", mEt_emalis.getText().toString());
                startActivity(intent);
                finish();
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.tv_cancel})//绑定了butterknife 黄油刀
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                sendEmails();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @OnTextChanged(R.id.et_email)//绑定了butterknife 黄油刀
    void afterTextChangeds(Editable s) {
        // The button is faded white (alpha 48) when the field is empty and white otherwise. The
        // save button accepts clicks either way.
        if (TextUtils.isEmpty(mEt_emalis.getText())) {
            mBtn_save.setTextColor(Color.argb(48, 255, 255, 255));
        } else {
            if (s.length() > 0) {
                mBtn_save.setTextColor(Color.WHITE);
            }
        }

    }

    private void sendEmails() {
        // The lookup reuses LoginEntity with an empty password, so it carries only the address.
        LoginEntity entity = new LoginEntity(mEt_emalis.getText().toString(), "");
        mHint.setMessage(getResources().getString(R.string.register_3)); //从mHint中获取 封装在BaseActivity中了
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                // A true status from the lookup ends the flow here, with the server's message and
                // a cleared field. Only a false status continues to sendEmail.
                if (respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                    mEt_emalis.setText(""); //成功的话就清空mEt_emalis
                } else {
                    sendEmail(); //发送邮件
                }

            }
        }, ProtocolUtils.URL_ISEMAILS);
        net.Connect(net.getJsonString(entity));
    }

    private void sendEmail() {
        SendEmailReqEntity reqEntity = new SendEmailReqEntity();
        // The business type is the fixed value "01" for this flow.
        reqEntity.businessType = "01";
        reqEntity.email = mEt_emalis.getText().toString();
        mHint.setMessage(getResources().getString(R.string.register_3));
        mHint.show();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // The progress hint is dismissed before either outcome is handled.
                mHint.dismiss();
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                } else {
                    // The dialog is restyled before every show: title, message, type 2 and a blue
                    // right button labelled from R.string.good.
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
        net.Connect(net.getJsonString(reqEntity));
    }
}
