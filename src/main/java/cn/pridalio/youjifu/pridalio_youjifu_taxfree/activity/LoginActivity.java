/*
 * Signs a user in with an email address and password, stores the returned profile, and then moves
 * on either to the main screen or to gesture-password setup. ButterKnife wires the two input
 * fields to the text-change methods, which only restyle the login button and toggle the clear
 * icons, and wires the buttons to onClick. A login tap runs the checks in startLogin, and logins
 * then posts the request. Its callback parses Mentity, saves it through saveUserInfo and marks the
 * user as logged in. Mentity is shared with setGesture, which reads its member code, so a
 * successful login must fill it before the gesture dialog can submit.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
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
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.NetGesturePWDEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.ComplexUtil;
import cn.pridalio.youjifu.utilsorview.interfaces.GesturePassWordListener;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Constant;
import cn.pridalio.youjifu.utilsorview.utils.MD5Util;
import cn.pridalio.youjifu.utilsorview.utils.VerifyConstUtil;
import cn.pridalio.youjifu.utilsorview.view.whell.PopupDialog;

import com.google.gson.Gson;

public class LoginActivity extends BaseActivity {
    /**
     * One parser instance, reused for every login response.
     */
    private Gson gson = new Gson();
    /**
     * Account from the launching intent. Login_forgetpassActivity passes it under the "emails" key
     * after a reset mail is sent. It is null when the screen opens without that extra, and the
     * account field is then left blank.
     */
    private String emails;
    private String password;
    @BindView(R.id.et_user)
    EditText mEt_User; //账号
    @BindView(R.id.et_pass)
    EditText mEt_Pass; //密码
    @BindView(R.id.iv_user_clear)
    ImageView mIv_User; //清除账号
    @BindView(R.id.iv_pass_clear)  //清除密码
    ImageView mIv_Pass;
    @BindView(R.id.btn_login)
    Button mBtn_login; //登录
    private PopupDialog mDialog; //弹框
    /**
     * Profile parsed from the last successful login; null until one succeeds.
     */
    private UserInfoEntity Mentity; //用户实体类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView so the annotated views exist in the layout being searched.
        ButterKnife.bind(this);
        try {
            emails = getIntent().getStringExtra("emails");
            password = getIntent().getStringExtra("password");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Help dialog: one callback opens the forget-password screen, the other calls the contact
        // routine in ComplexUtil.
        mDialog = new PopupDialog(this);
        mDialog.setmOnCaramerClick(new PopupDialog.OnCaramerClick() {
            @Override
            public void onForget() {
                startActivity(new Intent(LoginActivity.this, Login_forgetpassActivity.class));
            }

            @Override
            public void onKefu() {
                ComplexUtil.contactNumber(LoginActivity.this);
            }
        });
        // The watcher is already attached at this point, so the setText in initView fires
        // afterTextChangeds and the clear icon shows for the prefilled account.
        if (emails != null) {
            initView();
        }

    }

    private void initView() {
        mEt_User.setText(emails);
    }

    /*账号输入框变化方法*/
    @OnTextChanged(R.id.et_user)
    void afterTextChangeds(Editable s) {
        if (s == null) {
            // Faded white: alpha 48 of 255, about 19% opacity. The button stays clickable; the
            // color is only a hint, and startLogin does the real checks.
            mBtn_login.setTextColor(Color.argb(48, 255, 255, 255));
        } else {
            if (TextUtils.isEmpty(mEt_User.getText()) || TextUtils.isEmpty(mEt_Pass.getText())) {
                mBtn_login.setTextColor(Color.argb(48, 255, 255, 255));
            } else mBtn_login.setTextColor(Color.WHITE);

            getResources().getDrawable(R.drawable.arrow); //邮箱图片
            // The clear icon shows only while the account field has text.
            if (s.length() > 0) {
                mIv_User.setVisibility(View.VISIBLE);
            } else {
                mIv_User.setVisibility(View.GONE);
            }
        }

    }

    /*密码框输入变化方法*/
    @OnTextChanged(R.id.et_pass)
    void afterTextChangedse(Editable s) {
        // A null edit hides the password clear icon as well as fading the button.
        if (s == null) {
            mIv_Pass.setVisibility(View.GONE);
            mBtn_login.setTextColor(Color.argb(48, 255, 255, 255));
        } else {
            if (TextUtils.isEmpty(mEt_User.getText()) || TextUtils.isEmpty(mEt_Pass.getText())) {
                mBtn_login.setTextColor(Color.argb(48, 255, 255, 255));
            } else mBtn_login.setTextColor(Color.WHITE);


            if (s.length() > 0) {
                mIv_Pass.setVisibility(View.VISIBLE);
            } else {
                mIv_Pass.setVisibility(View.GONE);
            }
        }

    }

    /**
     * One handler serves five views and branches on the id of the clicked view.
     */
    @OnClick({R.id.tv_register, R.id.btn_login, R.id.iv_pass_clear, R.id.iv_user_clear, R.id.tv_help})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_clear: //清除按钮
                // Clearing fires afterTextChangeds, which hides the icon and fades the button
                // again.
                mEt_User.setText("");
                break;
            case R.id.iv_pass_clear: //密码清除
                mEt_Pass.setText("");
                break;
            case R.id.btn_login: //登录
                startLogin();
                break;
            case R.id.tv_register: //注册
                Intent it = new Intent(this, RegisterActivity.class);
                startActivity(it);
                break;
            case R.id.tv_help: //弹框
                mDialog.show();
                break;

        }
    }


    /*非空判断方法*/
    private void startLogin() {
        // Checks run in order and stop at the first failure, each with its own message: empty
        // account, empty password, an account that fails the platform email pattern, then the
        // password rule in VerifyConstUtil. Only when all pass is the request built, and it
        // carries the MD5 hash rather than the typed password.
        if (TextUtils.isEmpty(mEt_User.getText())) { //空
            toastInfo(getResources().getString(R.string.login_tishi_1));
        } else if (TextUtils.isEmpty(mEt_Pass.getText())) {
            toastInfo(getResources().getString(R.string.login_tishi_2));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mEt_User.getText().toString()).matches()) { //账号是邮箱
            toastInfo(getString(R.string.login_tishi_3));
        } else if (!VerifyConstUtil.verifyPwd(mEt_Pass.getText().toString())) {
            toastInfo(getString(R.string.login_tishi_4));
        } else {
            String username = mEt_User.getText().toString();
            String password = MD5Util.md5(mEt_Pass.getText().toString());
            logins(username, password); //最后执行的方法
        }

    }

    /*登录方法*/
    private void logins(String username, String password) {
        LoginEntity entity = new LoginEntity(username, password); //登录实体类
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // On a failed status the password field is cleared and the server's message is
                // shown. The account text is kept.
                if (!respone.getmFooter().respStatus) {
                    mEt_Pass.setText("");
                    toastInfo(respone.getmFooter().respMessage);
                } else { //成功进入程序
                    try {
                        // If parsing fails, the method returns before anything is saved or the
                        // login state is set, so the user stays on this screen.
                        Mentity = gson.fromJson(respone.getmBody().getParaORrest(), UserInfoEntity.class); //gson解析方法
                    } catch (Exception e) {
                        e.printStackTrace();
                        toastInfo("数据解析异常");
                        return;
                    }
                    // The id is set to 0 before the profile is stored.
                    Mentity.setId(0l);
                    saveUserInfo(Mentity);
                    UserInfoManager_1.getInstance().setLoginState(true); //登录全局保存
                    // If the returned gesture field equals "02", the user goes straight to
                    // MainActivity. Any other value opens the first-login gesture dialog, with
                    // DismissListener handed along to move on afterwards.
                    if (Mentity.getExtGesture().equals("02")) {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    } else {

                        /*showGesturePassWordDialog()封装手势密码 */
                        showGesturePassWordDialog(Constant.SAFE_STATE_FIRSTLOGIN, new DismissListener(), new mGesturePassWordListener());
                    }

                }

            }
        }, ProtocolUtils.URL_LOGIN);
        // The entity is sent as JSON through HttpNet, and the result arrives in onRespone above.
        net.Connect(net.getJsonString(entity));

    }


    /**
     * Only InputCodeSuccess acts. The verify and modify callbacks do nothing in this first-login
     * flow.
     */
    class mGesturePassWordListener implements GesturePassWordListener {


        @Override
        public void verifyCode(Dialog mDialog, String code, int type) {

        }

        @Override
        public void modifyfCode(Dialog mDialog, String code, String gesturePassword) {

        }

        @Override
        public void InputCodeSuccess(Dialog mDialog, String code) {
            setGesture(mDialog, code);
        }
    }

    /*entity 转成 json 后作为 net.Connect 的参数 */
    private void setGesture(Dialog mDialog, String code) {
        NetGesturePWDEntity entity = new NetGesturePWDEntity();
        // The gesture code is sent as an MD5 hash, together with the member code from Mentity,
        // which logins has already filled.
        entity.gesturePassword = MD5Util.md5(code);
        entity.memberCode = Mentity.getMemberCode();
        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // Both outcomes dismiss the dialog. Only success records the gesture flag through
                // ComplexUtil; failure shows the server message instead.
                if (respone.getmFooter().respStatus) {
                    ComplexUtil.saveGestureState(true, LoginActivity.this); //手势密码全局保存
                    mDialog.dismiss();

                } else {
                    mDialog.dismiss();
                    toastInfo(respone.getmFooter().respMessage);
                }

            }
        }, ProtocolUtils.URL_SETGESTUREPASSWORD);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * Opens MainActivity and finishes this screen, so pressing back does not return to login.
     */
    class DismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialog) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }

    /*
  * 保存用户对象
  * */
    private void saveUserInfo(UserInfoEntity entity) {
        // Errors from the user manager are printed and swallowed, so the member code below is
        // still written.
        try {
            UserInfoManager_1.getInstance().SetUserInfoEntity(entity); //工具类
            UserInfoManager_1.getInstance().addUserInfo(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The member code goes into its own preferences file. commit writes synchronously, so the
        // value is stored before the caller starts the next screen.
        SharedPreferences pre = getSharedPreferences("MOMBER", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = pre.edit();
        et.putString("MOMABER", entity.getMemberCode());
        et.commit();
    }
}
