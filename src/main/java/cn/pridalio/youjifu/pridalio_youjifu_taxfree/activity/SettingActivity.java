/*
 * Settings screen that opens the password, email and safety settings screens and handles logout.
 * onContentChanged runs when setContentView installs the layout, and it binds the views, sets up
 * the title bar and creates a confirmation dialog that is reused for logout. When the user
 * confirms logout, the member code is sent to the logout endpoint. On a successful response the
 * local login state and stored user are cleared, and the login screen is started with CLEAR_TOP
 * before this activity finishes.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.ExitLoginReqEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.whell.CurstorDialog_1;
import cn.pridalio.youjifu.utilsorview.view.whell.TelPhoneDialog;

public class SettingActivity extends BaseActivity {
    private MyTitleView mTitle;
    private CurstorDialog_1 mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding here works because setContentView triggers onContentChanged after the layout
        // exists; any exception from initView is only printed and the screen stays open.
        ButterKnife.bind(this);
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTitle = new MyTitleView(findViewById(R.id.top_in));

        mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
        mTitle.setTitleText(R.string.setting);
        mTitle.setTitleLeftButton(this);

        // Created once and reused; the logout branch of click sets its message and colours again
        // before each show.
        mDialog = new CurstorDialog_1(this);

    }

    @OnClick({R.id.rl_pass_setting, R.id.rl_emils, R.id.rl_safe_setting, R.id.rl_exit_login})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_pass_setting://密码管理
                startActivity(new Intent(this, PwdSettingAcitivity.class));
                break;
            case R.id.rl_emils://邮箱管理
                startActivity(new Intent(this, EmailActivity.class));
                break;
            case R.id.rl_safe_setting://安全设置
                startActivity(new Intent(this, SafeSettingActivity.class));

                break;
            case R.id.rl_exit_login://退出登录

                mDialog.setmMessage(getResources().getString(R.string.exit_login_1));
                mDialog.setMessagecolor(Color.rgb(51, 51, 51));
                mDialog.setRightcolor(Color.rgb(51, 51, 51));

                // The logout request starts only when the user confirms in the dialog; dismissing
                // it sends nothing.
                mDialog.setmOnClickEnter(new TelPhoneDialog.OnClickEnter() {
                    @Override
                    public void onClickEnter() {
                        startExitLogin();
                    }
                });

                mDialog.show();
                break;

        }

    }

    private void startExitLogin() {
        ExitLoginReqEntity reqEntity = new ExitLoginReqEntity();
        // Read from the singleton's current user entity, which must still hold the logged-in
        // member code when the user confirms.
        reqEntity.userId = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();

        HttpNet net = new HttpNet(SettingActivity.this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // A false respStatus leaves the user logged in and shows only the server's
                // message.
                if (!respone.getmFooter().respStatus) toastInfo(respone.getmFooter().respMessage);
                else {
                    UserInfoManager_1.getInstance().setLoginState(false);
                    UserInfoManager_1.getInstance().deleteUser();
                    UserInfoManager_1.getInstance().getUserInfoEntity().clear();
                    // CLEAR_TOP removes the activities above an existing LoginActivity in the
                    // task, and finish then closes this screen as well.
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            }
        }, ProtocolUtils.URL_LOGOUT
        );
        net.Connect(net.getJsonString(reqEntity));

    }
}
