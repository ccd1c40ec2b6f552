/*
 * Screen that sends the link for setting the payment password to the user's email. It shows the
 * current user's email. The send button posts the member code, that email and business type "02"
 * to the send-email endpoint, and the inherited mHint is shown until the response arrives. A
 * failed response shows the server message and starts SetPwdActivity with this class's simple name
 * as the "className" extra. A successful response fills and shows a dialog whose confirm action,
 * set in initView, finishes this activity.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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

/**
 * Acts as its own click listener; initTitle passes this to the title's left button, so onClick
 * closes the screen.
 */
public class Setting_PaypwdActivity extends BaseActivity implements View.OnClickListener{
    private MyTitleView mTitle;
    @BindView(R.id.tv_email_adress)
    TextView mTv_adress;
    private CurstorDialog_1 mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting__paypwd);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        try {
            // Title setup runs before initView inside one try, so an exception in either step is
            // printed and skips the steps after it.
            initTitle();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initTitle() {

        mTitle = new MyTitleView(findViewById(R.id.top_in));
        mTitle.setTitleLeftButton(this);
        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(getResources().getString(R.string.setting_pay_pwd));
    }

    private void initView() {
        mTv_adress.setText(UserInfoManager_1.getInstance().getUserInfoEntity().getEmail());
        mDialog = new CurstorDialog_1(this);
        // Registered once here, so every later show of mDialog finishes the activity when the user
        // confirms.
        mDialog.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
            @Override
            public void onClickEnter() {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @OnClick({R.id.btn_send_link})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_send_link: //发送密码设置链接
                sendEmail();
                break;
        }
    }

    private void sendEmail() {
        SendEmailReqEntity reqEntity = new SendEmailReqEntity();
        reqEntity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        reqEntity.businessType = "02";
        reqEntity.email = UserInfoManager_1.getInstance().getUserInfoEntity().getEmail();

        // mHint is given its message before show, and the response callback dismisses it before
        // checking the status.
        mHint.setMessage(getResources().getString(R.string.send_email_1));

        mHint.show();
        HttpNet net = new HttpNet(Setting_PaypwdActivity.this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                mHint.dismiss();
                if (!respone.getmFooter().respStatus) {
                    toastInfo(respone.getmFooter().respMessage);
                    startActivity(new Intent(Setting_PaypwdActivity.this, SetPwdActivity.class)
                            .putExtra("className",Setting_PaypwdActivity.this.getClass().getSimpleName()));
                }
                else {
                    // The shared dialog gets its title, message, type and right-button text and
                    // colour on each success, just before it is shown.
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
        }, ProtocolUtils.URL_SENDEMAIL
        );
        net.Connect(net.getJsonString(reqEntity));
    }

}
