/*
 * Settings screen for the gesture password: one switch turns the gesture lock on or off, a second
 * switch stores a track preference locally, and a row lets the user change the pattern. Toggling
 * the main switch flips switchGesture at once, then after 500 ms opens the gesture dialog in a
 * state chosen by the user's extGesture value. The dialog's listener sends input to setGesture,
 * setModify or setVerify, and each posts to its own endpoint. A failed server reply flips the
 * switch back. The hex field carries the MD5 of the last verified pattern into setModify, and
 * isClick tells JumpClick whether the dialog came from the switch or the change row.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.NetGesturePWDEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.NetModfiyGesturePWDEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.NetPassGesturePWDEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.NetVerifyPWDEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.UserGesturePassword;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.ComplexUtil;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.GesturePassWordDialog;
import cn.pridalio.youjifu.utilsorview.interfaces.GesturePassWordListener;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Constant;
import cn.pridalio.youjifu.utilsorview.utils.MD5Util;
import cn.pridalio.youjifu.utilsorview.utils.ScreenUtils;
import cn.pridalio.youjifu.utilsorview.view.MyTitleView;
import cn.pridalio.youjifu.utilsorview.view.SwitchView;

/**
 * 手势设置
 *
 */
public class GuestureSetActivity extends BaseActivity implements GesturePassWordDialog.OnJumpClick,
        View.OnClickListener {
    /**
     * Shown on/off state of the gesture lock; toggles flip it before the server answers, and a
     * failure or JumpClick flips it back.
     */
    private boolean switchGesture;
    /**
     * Track preference read from the "switchtrack" key of the "gesturepassword" preferences file.
     */
    private boolean switchtrack;
    /**
     * MD5 of the pattern last sent by setVerify; setModify later sends it as oldGesturePassword,
     * so a verify has to come before a modify.
     */
    private String hex;
    /**
     * True only when the dialog was opened from the change row, where switchGesture was not
     * flipped and so must not be reverted.
     */
    private boolean isClick;
    private MyTitleView mTitle;

    @BindView(R.id.rl_change_gesture_password)
    RelativeLayout rl_change_gesture_password;
    @BindView(R.id.rl_gesture_track)
    RelativeLayout rl_gesture_track;
    /**
     * Looked up with findViewById in initViews rather than bound by ButterKnife.
     */
    private SwitchView iv_switch_gesture_password;
    private SwitchView sv_gesture_track;

    /**
     * Only sets the layout; setContentView then triggers onContentChanged, where views are bound
     * and state is loaded.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guesture_set);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Must run after the content view exists, or the @BindView fields cannot resolve.
        ButterKnife.bind(this);
        // Sizes the status-bar placeholder to the status bar height, on API 19 and above only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            findViewById(R.id.view_status).getLayoutParams().height = ScreenUtils.getStatusHeight(this);
        }
        // Any exception during setup closes the screen instead of leaving it partly initialised.
        try {
            pre = getSharedPreferences("gesturepassword", MODE_PRIVATE);
            // The lock state comes from the in-memory user manager, while the track state comes
            // from local preferences.
            switchGesture = UserInfoManager_1.getInstance().getUserGesturePassword().isSwitchGesture();
            switchtrack = pre.getBoolean("switchtrack", false);
            // Runs after both flags are read, because it sets switch positions and row visibility
            // from them.
            initViews();
            mTitle = new MyTitleView(findViewById(R.id.top_in));
            mTitle.setTitleText(getResources().getString(R.string.guesture));
            mTitle.setTitleLeftButton(this);
            mTitle.setTitleTextColor(Color.rgb(51, 51, 51));
            mTitle.getLeftButton().setImageResource(R.drawable.return_back);
        } catch (Exception e) {
            finish();
        }
    }

    private void initViews() {
        // The change and track rows are only offered while the lock is on.
        if (!switchGesture) {
            rl_change_gesture_password.setVisibility(View.GONE);
        }
        rl_gesture_track = (RelativeLayout) findViewById(R.id.rl_gesture_track);
        if (!switchGesture) {
            rl_gesture_track.setVisibility(View.GONE);
        }
        iv_switch_gesture_password = (SwitchView) findViewById(R.id.iv_switch_gesture_password);
        iv_switch_gesture_password.toggleSwitch(switchGesture);
        iv_switch_gesture_password.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                // A switch-opened dialog clears isClick, so skipping it through JumpClick undoes
                // this flip.
                isClick = false;
                // The switch shows the new state at once; the later server reply decides whether
                // it stays.
                switchGesture = !switchGesture;
                iv_switch_gesture_password.toggleSwitch(switchGesture);
                // The dialog opens 500 ms after the switch has been redrawn.
                iv_switch_gesture_password.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When extGesture reads "01", the dialog opens in SAFE_STATE_FIRSTLOGIN;
                        // otherwise it opens in SAFE_STATE_CLOSE_GESTURE_PASSWORD, whose verified
                        // result reaches setOpenTouchPwd with the flipped switchGesture.
                        if (UserInfoManager_1.getInstance().getUserInfoEntity().getExtGesture().equals("01")) {
                            showGesturePassWordDialog(Constant.SAFE_STATE_FIRSTLOGIN, new DismissListener(), new
                                    mGesturePassWordListener(), GuestureSetActivity.this, true);
                        } else {
                            showGesturePassWordDialog(Constant.SAFE_STATE_CLOSE_GESTURE_PASSWORD, new DismissListener(), new
                                    mGesturePassWordListener(), GuestureSetActivity.this, true);
                        }
                    }
                }, 500);
            }

            @Override
            public void toggleToOff(View view) {
                // Turning off always uses the close state, whatever extGesture holds.
                isClick = false;
                switchGesture = !switchGesture;
                iv_switch_gesture_password.toggleSwitch(switchGesture);
                iv_switch_gesture_password.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: the lock is on, the user slides it off, and switchGesture
                        // becomes false; a successful verify then makes setOpenTouchPwd send isUse
                        // "02".
                        showGesturePassWordDialog(Constant.SAFE_STATE_CLOSE_GESTURE_PASSWORD, new DismissListener(), new mGesturePassWordListener(),
                                GuestureSetActivity.this, true);
                    }
                }, 500);
            }
        });
        sv_gesture_track = (SwitchView) findViewById(R.id.sv_gesture_track);
        sv_gesture_track.toggleSwitch(switchtrack);
        sv_gesture_track.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                // The track switch is stored straight away with a synchronous commit; no server
                // call is involved.
                sv_gesture_track.toggleSwitch(true);
                SharedPreferences.Editor ed = pre.edit();

                ed.putBoolean("switchtrack", true);
                ed.commit();
            }

            @Override
            public void toggleToOff(View view) {
                sv_gesture_track.toggleSwitch(false);
                SharedPreferences.Editor ed = pre.edit();
                ed.putBoolean("switchtrack", false);
                ed.commit();
            }
        });
    }


    /**
     * The dialog starts in verify state. A successful verify stores hex and moves the dialog to
     * SAFE_STATE_FIRSTLOGIN, and the new pattern then reaches setModify.
     */
    @OnClick(R.id.rl_change_gesture_password)
    void click(View view) {
        isClick = true;
        showGesturePassWordDialog(Constant.SAFE_STATE_VERIFY_GESTURE_PASSWORD, new DismissListener(), new mGesturePassWordListener(), GuestureSetActivity
                .this, true);
    }

    /**
     * Sends dialog callbacks to the request methods of the activity.
     */
    class mGesturePassWordListener implements GesturePassWordListener {

        @Override
        public void InputCodeSuccess(Dialog mDialog, String code) {
            // The same extGesture value picks the request: "01" creates a pattern through
            // setGesture, and any other value changes it through setModify with hex from the
            // earlier verify.
            if (UserInfoManager_1.getInstance().getUserInfoEntity().getExtGesture().equals("01")) {
                setGesture(mDialog, code);
            } else {
                setModify(mDialog, code, hex);
            }
        }

        @Override
        public void verifyCode(Dialog mDialog, String code, int type) {
            setVerify(mDialog, code, type);
        }

        /**
         * Left empty; changes go through InputCodeSuccess instead.
         */
        @Override
        public void modifyfCode(Dialog mDialog, String code, String gesturePassword) {
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 设置手势密码
     */
    private void setGesture(final Dialog mDialog, final String code) {
        // Only the MD5 of the drawn pattern is sent, together with the member code.
        NetGesturePWDEntity entity = new NetGesturePWDEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();

        try {
            entity.gesturePassword = MD5Util.md5(code);
        } catch (Exception e) {
            e.printStackTrace();
            toastInfo("加密错误");
        }

        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {

            @Override
            public void onRespone(ResultEnity respone) {
                // On success extGesture becomes "02", so later input is routed to setModify. The
                // plain pattern is kept in UserGesturePassword and the enabled state is saved.
                if (respone.getmFooter().respStatus) {
                    UserGesturePassword entity = UserInfoManager_1.getInstance().getUserGesturePassword();
                    UserInfoManager_1.getInstance().getUserInfoEntity().setExtGesture("02");
                    entity.setGesturePassword(code);
                    ComplexUtil.saveGestureState(true, GuestureSetActivity.this);
                    entity.setUserId(UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode());
                    // If parsing throws, this empty entity is what gets passed to updataUserInfo.
                    UserInfoEntity userInfoEntity = new UserInfoEntity();
                    try {
                        userInfoEntity = gson.fromJson(respone.getmBody().getParaORrest(), UserInfoEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    UserInfoManager_1.getInstance().updataUserInfo(userInfoEntity);
                    mDialog.dismiss();
                } else {
                    // Failure undoes the flip made when the switch was toggled.
                    switchGesture = switchGesture ? false : true;
                    iv_switch_gesture_password.toggleSwitch(switchGesture);
                    toastInfo(respone.getmFooter().respMessage);
                }
            }
        }, ProtocolUtils.URL_SETGESTUREPASSWORD);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * 修改手势密码
     */
    private void setModify(final Dialog mDialog, final String code, String gesturePassword) {
        // Sends the new pattern's MD5 and the old hash passed in, which is the hex stored by
        // setVerify.
        NetModfiyGesturePWDEntity entity = new NetModfiyGesturePWDEntity();

        try {
            entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
            String hex = MD5Util.md5(code);
            entity.gesturePassword = hex;
            entity.oldGesturePassword = gesturePassword;
        } catch (Exception e) {
            e.printStackTrace();
            toastInfo("加密错误");
        }

        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {

            @Override
            public void onRespone(ResultEnity respone) {
                // Success keeps the plain pattern, marks the lock on in UserGesturePassword and
                // closes the dialog. The switch and rows are left as they are.
                if (respone.getmFooter().respStatus) {
                    UserGesturePassword entity = UserInfoManager_1.getInstance().getUserGesturePassword();
                    UserInfoManager_1.getInstance().getUserInfoEntity().setExtGesture("02");
                    entity.setGesturePassword(code);
                    entity.setSwitchGesture(true);
                    mDialog.dismiss();
                } else {
                    toastInfo(respone.getmFooter().respMessage);
                }
            }
        }, ProtocolUtils.URL_UPDATEGESTUREPASSWORDBYOLD);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * 校验手势密码
     */
    private void setVerify(final Dialog mDialog, final String code, final int type) {
        // The hash is also kept in the hex field so a following setModify can send it as the old
        // password.
        NetVerifyPWDEntity entity = new NetVerifyPWDEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        try {
            hex = MD5Util.md5(code);
            entity.gesturePassword = hex;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loading hint is shown and dismissed inside try blocks, so a failure there does not
        // stop the request or the handling of its reply.
        mHint.setMessage(getString(R.string.loading));
        try {
            mHint.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {

            @Override
            public void onRespone(ResultEnity respone) {
                try {
                    mHint.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (respone.getmFooter().respStatus) {
                    // On success a verify-type call resets the dialog's error count and switches
                    // it to SAFE_STATE_FIRSTLOGIN to take the new pattern. A close-type call
                    // reports switchGesture to the server and dismisses the dialog.
                    switch (type) {

                        case Constant.SAFE_STATE_VERIFY_GESTURE_PASSWORD:
                            mGesturePassWordDialog.reSetErrorNum();
                            mGesturePassWordDialog.setSafeState(Constant.SAFE_STATE_FIRSTLOGIN);
                            break;
                        case Constant.SAFE_STATE_CLOSE_GESTURE_PASSWORD:
                            setOpenTouchPwd(switchGesture);
                            mGesturePassWordDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                } else {
                    // On failure a verify-type call with respCode "nnnnnn" shows the server
                    // message. In every other case the dialog is put back into the same state for
                    // another try.
                    switch (type) {

                        case Constant.SAFE_STATE_VERIFY_GESTURE_PASSWORD:
                            if (respone.getmFooter().respCode.equals("nnnnnn")) {
                                toastInfo(respone.getmFooter().respMessage);
                            } else {
                                mGesturePassWordDialog.setSafeState(Constant.SAFE_STATE_VERIFY_GESTURE_PASSWORD);
                            }
                            break;
                        case Constant.SAFE_STATE_CLOSE_GESTURE_PASSWORD:
                            mGesturePassWordDialog.setSafeState(Constant.SAFE_STATE_CLOSE_GESTURE_PASSWORD);
                            break;
                        default:
                            break;
                    }
                }
            }
        }, ProtocolUtils.URL_LOGINBYGESTURE);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * Reports the lock state as isUse "01" for true and "02" for false. Success saves it locally
     * and shows or hides the dependent rows; failure flips the switch back and shows the server
     * message.
     */
    protected void setOpenTouchPwd(final boolean value) {
        NetPassGesturePWDEntity entity = new NetPassGesturePWDEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        if (value) {
            entity.isUse = "01";
        } else {
            entity.isUse = "02";
        }

        HttpNet net = new HttpNet(this, new HttpNet.ListenerBack() {

            @Override
            public void onRespone(ResultEnity respone) {
                if (respone.getmFooter().respStatus) {
                    ComplexUtil.saveGestureState(value, getApplicationContext());
                    if (!value) {
                        rl_gesture_track.setVisibility(View.GONE);
                        rl_change_gesture_password.setVisibility(View.GONE);
                    } else {
                        rl_gesture_track.setVisibility(View.VISIBLE);
                        rl_change_gesture_password.setVisibility(View.VISIBLE);
                    }
                } else {
                    switchGesture = switchGesture ? false : true;
                    iv_switch_gesture_password.toggleSwitch(switchGesture);
                    toastInfo(respone.getmFooter().respMessage);
                }
            }
        }, ProtocolUtils.URL_GUESTURESTATUS);
        net.Connect(net.getJsonString(entity));
    }

    /**
     * Called when the dialog is skipped. The switch flip is undone only when the switch opened the
     * dialog; the change row never flipped it.
     */
    @Override
    public void JumpClick() {
        if (!isClick) {
            switchGesture = !switchGesture;
            iv_switch_gesture_password.toggleSwitch(switchGesture);
        }
    }

    /**
     * 对话框消失监听
     *
     */
    class DismissListener implements DialogInterface.OnDismissListener {

        /**
         * Each time a dialog closes, row visibility is matched to switchGesture. While the lock is
         * on, the track switch is also reset to the stored "switchtrack" value.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (!switchGesture) {
                rl_gesture_track.setVisibility(View.GONE);
                rl_change_gesture_password.setVisibility(View.GONE);
            } else {
                rl_gesture_track.setVisibility(View.VISIBLE);
                rl_change_gesture_password.setVisibility(View.VISIBLE);
                boolean switchtrack = pre.getBoolean("switchtrack", false);
                if (!switchtrack) {
                    if (sv_gesture_track.isOpened()) {
                        sv_gesture_track.toggleSwitch(false);
                    }
                } else {
                    if (!sv_gesture_track.isOpened()) {
                        sv_gesture_track.toggleSwitch(true);
                    }
                }
            }
        }
    }
}
