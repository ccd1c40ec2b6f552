/*
 * Shows a full-screen, non-cancelable dialog with a gesture pad whose behaviour depends on
 * SAFESTATE. In first-login mode it asks for the same pattern twice and gives the confirmed
 * pattern to the listener. In the verify and close modes it passes each pattern to the listener
 * and counts down errorNum from 5. When the tries run out, or the user confirms the re-login
 * choice after forgetting the pattern, exitLogin clears the gesture data and posts logout and
 * gesture-reset requests; the reset response then tears down the session and restarts
 * MainActivity. The skip row and the back key notify an OnJumpClick listener before dismissing.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MainActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.ExitLoginReqEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.NetPassGesturePWDEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.NetReSetGesturePWDEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.UserGesturePassword;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.ComplexUtil;
import cn.pridalio.youjifu.utilsorview.interfaces.GesturePassWordListener;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Constant;
import cn.pridalio.youjifu.utilsorview.utils.DensityUtil;
import cn.pridalio.youjifu.utilsorview.utils.ScreenUtils;
import cn.pridalio.youjifu.utilsorview.view.SwitchView;
import cn.pridalio.youjifu.utilsorview.view.gesturepassword.GestureContentView;
import cn.pridalio.youjifu.utilsorview.view.gesturepassword.GestureDrawline;
import cn.pridalio.youjifu.utilsorview.view.gesturepassword.LockIndicator;

public class GesturePassWordDialog extends Dialog implements View.OnClickListener {
    private LinearLayout ll_forget_gesture;
    private LinearLayout ll_pass;
    private LockIndicator lock_indicator;
    private GesturePassWordListener mListener;
    private LinearLayout ll_gesture_track;
    private Activity activity;
    /**
     * Tries left before a forced logout. Each pattern sent for verification lowers it by one, but
     * it is only acted on when initGestureContentView runs again. Below 5 it replaces the tip with
     * a red count; at 0 or less it triggers exitLogin.
     */
    private int errorNum=5;
    private SwitchView sv_gesture_track;
    private RelativeLayout fl_gesture_container;
    private GestureContentView mGestureContentView;
    /**
     * One of the Constant.SAFE_STATE_* values; it picks the texts, the hidden rows and how a drawn
     * pattern is handled.
     */
    private int SAFESTATE;
    private String textTip;
    private cn.pridalio.youjifu.utilsorview.view.MyTitleView title;
    private String tittle;
    private TextView mTextTip;
    private boolean switchtrack;
    /**
     * Preferences file "gesturepassword"; only the "switchtrack" key is read and written here, for
     * the switch position.
     */
    private SharedPreferences pre;

    public GesturePassWordDialog(Context context, int SAFESTATE) {
        this(context, SAFESTATE, null);
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. The
     * preferences are opened here so they exist before onCreate runs initViews.
     */
    public GesturePassWordDialog(Context context, int SAFESTATE, GesturePassWordListener mListener) {
        super(context, R.style.ShareDialog);
        this.activity = (Activity) context;
        this.SAFESTATE = SAFESTATE;
        this.mListener = mListener;
        pre = activity.getSharedPreferences("gesturepassword", Context.MODE_PRIVATE);
    }

    /**
     * Gates the back key: onKeyDown closes the dialog only while this is true.
     */
    private boolean canClick = false;
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    /**
     * Rebuilds the pad right away using views found in initViews, so it may only be called after
     * onCreate has run; before that, mTextTip is null.
     */
    public void setSafeState(int state) {
        SAFESTATE = state;
            initGestureContentView();
    }
    /**
     * Restores 5 tries; the tip text only changes on the next initGestureContentView.
     */
    public void reSetErrorNum() {
        errorNum = 5;
    }

    public void setGesturePassWordListener(GesturePassWordListener l){
        mListener = l;
    }

    /**
     * A delay of 0 ms clears the drawn line immediately.
     */
    public void reSetGestureContentView(){
        if (mGestureContentView != null) {
            mGestureContentView.clearDrawlineState(0L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesture_password_dialog);
        // On API 19+ the status bar is made translucent, so the view_status placeholder is given
        // the status bar height to keep the content below it.
        if (Build.VERSION.SDK_INT >= 19) {//4.4清除状态栏灰色背景
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View view_status = findViewById(R.id.view_status);
            ViewGroup.LayoutParams lp = view_status.getLayoutParams();
            lp.height = ScreenUtils.getStatusHeight(activity);
        }

        // The title must exist before initViews, because initGestureContentView sets the title
        // text.
        title = new cn.pridalio.youjifu.utilsorview.view.MyTitleView(findViewById(R.id.top_in));
        title.setTitleText("解锁");
        title.GoneLeftImageView();

        initViews();

        setListeners();
        // With cancel disabled, back only leaves the dialog through the canClick branch of
        // onKeyDown.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with canClick notifies the skip listener, then dismisses. Any other key falls to
        // the default handling, which does not close a non-cancelable dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && canClick) {
            if (listener != null) {
                listener.JumpClick();
            }
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setListeners() {
        ll_forget_gesture.setOnClickListener(this);
        ll_pass.setOnClickListener(this);
    }

    private void initViews() {
        ll_forget_gesture = (LinearLayout) findViewById(R.id.ll_forget_gesture);
        ll_gesture_track = (LinearLayout) findViewById(R.id.ll_gesture_track);
        ll_forget_gesture.setOnClickListener(this);
        ll_pass = (LinearLayout) findViewById(R.id.ll_pass);
        lock_indicator = (LockIndicator) findViewById(R.id.lock_indicator);
        fl_gesture_container = (RelativeLayout) findViewById(R.id.fl_gesture_container);
        mTextTip = (TextView) findViewById(R.id.tv_text_tip);
        ll_pass.setOnClickListener(this);
        initGestureContentView();
        sv_gesture_track = (SwitchView) findViewById(R.id.sv_gesture_track);
        // Restores the last switch position, defaulting to off. The path display in updateCodeList
        // reads its own flag from UserInfoManager_1, not this preference.
        sv_gesture_track.setOpened(pre.getBoolean("switchtrack",false));
            sv_gesture_track.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOn(View view) {
                    // Moves the switch and saves the choice with commit, which writes
                    // synchronously.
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

    @SuppressLint("NewApi")
    public void initGestureContentView() {
        // Sets the title and tip for the mode. First login hides the forget and track rows; the
        // other modes hide the skip row. Rows are only hidden here and never shown again, and a
        // value matching no case keeps the previous texts.
        switch (SAFESTATE) {
            case Constant.SAFE_STATE_FIRSTLOGIN:
                tittle = "设置手势密码";
                textTip = "请绘制手势图案";
                ll_forget_gesture.setVisibility(View.GONE);
                ll_gesture_track.setVisibility(View.GONE);
                break;
            case Constant.SAFE_STATE_CHANGE_GESTURE_PASSWORD:
                tittle = "解锁";
                textTip = "输入原有手势密码";
                ll_pass.setVisibility(View.GONE);
                break;
            case Constant.SAFE_STATE_VERIFY_GESTURE_PASSWORD:
                tittle = "解锁";
                textTip = "绘制解锁图案";
                ll_pass.setVisibility(View.GONE);
                break;
            case Constant.SAFE_STATE_RESTART_APP:
                tittle = "解锁";
                textTip = "输入手势密码";
                ll_pass.setVisibility(View.GONE);
                break;
            case Constant.SAFE_STATE_CLOSE_GESTURE_PASSWORD:
                tittle = "解锁";
                textTip = "绘制解锁图案";
                ll_pass.setVisibility(View.GONE);
                break;
        }
        mTextTip.setText(textTip);
        title.setTitleText(tittle);
        // For example, after two verification attempts errorNum is 3, and the red count replaces
        // the normal tip.
        if (errorNum < 5){
            mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>剩余错误次数  "+errorNum+"</font>"));
        }
        // Once no tries are left, logs out, resets the count to 5 and builds no new pad.
        if (errorNum <= 0) {
            exitLogin();
            errorNum = 5;
        }else {
            // A new pad is built on each call; its callback runs once for every finished pattern.
            mGestureContentView = new GestureContentView(activity, false, "", new GestureDrawline.GestureCallBack() {
                @Override
                public void onGestureCodeInput(String inputCode) {
                    updateCodeList(inputCode);
                    // verifyNumber only grows in first-login mode, so in the verify modes every
                    // pattern under 4 dots is rejected here. The second first-login draw skips
                    // this check and is simply compared with the first.
                    if (inputCode.length() < 4 && verifyNumber == 0) {
                        Toast.makeText(activity, "手势图案最少经过四个圆", Toast.LENGTH_SHORT).show();
                        mGestureContentView.clearDrawlineState(0L);
                    }else {
                        switch (SAFESTATE) {
                            case Constant.SAFE_STATE_FIRSTLOGIN:
                                // Second first-login draw: the pattern must equal the stored first
                                // draw.
                                if (verifyNumber > 0) {
                                    // A match resets the two-step state and hands the pattern to
                                    // InputCodeSuccess. With no listener set, the break ends the
                                    // handling here.
                                    if (verifyInputCode.equals(inputCode)) {
                                        UserGesturePassword entity = new UserGesturePassword();
                                        entity.setUserId(UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode());
                                        entity.setGesturePassword(inputCode);
                                        entity.setSwitchGesture(true);
                                        verifyInputCode = "";
                                        verifyNumber = 0;
                                        mGestureContentView.clearDrawlineState(0L);
                                        if (mListener == null) {
                                            break;
                                        }
                                        mListener.InputCodeSuccess(GesturePassWordDialog.this, inputCode);
                                    } else {
                                        // The 1000 ms delay keeps the mismatched pattern visible
                                        // for a second. Resetting the state makes the next draw
                                        // count as a new first draw.
                                        mGestureContentView.clearDrawlineState(1000L);
                                        mTextTip.setText(Html
                                                .fromHtml("<font color='#c70c1e'>两次输入不一致，请重新设置</font>"));
                                        verifyInputCode = "";
                                        verifyNumber = 0;
                                        break;
                                    }
                                }
                                // First draw: remember the pattern and prompt for a repeat. The
                                // increment below makes the next draw the confirmation.
                                if (verifyNumber == 0) {
                                    verifyInputCode = inputCode;
                                    mTextTip.setText(Html.fromHtml("<font color='#999999'>再次绘制手势图案</font>"));
                                }
                                verifyNumber++;
                                mGestureContentView.clearDrawlineState(0L);
                                break;
                            case Constant.SAFE_STATE_VERIFY_GESTURE_PASSWORD:
                                // The listener decides whether the pattern is right. There is no
                                // null check here, so these modes need a listener. The try count
                                // drops on every attempt, even a correct one. CHANGE and RESTART
                                // patterns match no case and are ignored.
                                mListener.verifyCode(GesturePassWordDialog.this, inputCode, SAFESTATE);
                                mGestureContentView.clearDrawlineState(0L);
                                errorNum -= 1;
                                break;
                            case Constant.SAFE_STATE_CLOSE_GESTURE_PASSWORD:
                                mListener.verifyCode(GesturePassWordDialog.this, inputCode, SAFESTATE);
                                mGestureContentView.clearDrawlineState(0L);
                                errorNum -= 1;
                                break;
                        }
                    }
                }

                @Override
                public void checkedSuccess() {

                }

                @Override
                public void checkedFail() {

                }
            });
            // 设置手势解锁显示到哪个布局里面
            mGestureContentView.setParentView(fl_gesture_container);
            // With a duration of 0 the animation jumps straight from scale 1 to 0.8, shrinking the
            // pad to 80% in both directions.
            PropertyValuesHolder p = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f);
            PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mGestureContentView, p, p1);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(0);
            animator.start();
        }
    }

    /**
     * Number of draws taken in the current first-login setup; 0 means the next draw is the first.
     * verifyInputCode holds that first draw and is read only after it has been set.
     */
    protected int verifyNumber;
    protected String verifyInputCode;

    /**
     * Shows the drawn path on the indicator only when the track flag of the stored gesture record
     * is on. If reading the record throws, the exception is printed and switchtrack keeps its last
     * value, false at first.
     */
    protected void updateCodeList(String inputCode) {
        try {
            switchtrack = UserInfoManager_1.getInstance().getUserGesturePassword().isSwitchtrack();
        } catch (Exception e){
            e.printStackTrace();
        }
        if (switchtrack){
            lock_indicator.setPath(inputCode);
        }
    }
    @Override
    public void show() {
        // The animation is set before super.show so the entrance uses it.
        getWindow().setWindowAnimations(R.style.PopupWindowVerticalAnimation);
        super.show();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Skip: saves the gesture state as off, posts the status request, notifies the skip
        // listener, then dismisses.
        if (i == R.id.ll_pass) {
            ComplexUtil.saveGestureState(false, getContext());
            Pass();
            if (listener != null) {
                listener.JumpClick();
            }
            dismiss();
        } else if (i == R.id.ll_forget_gesture) {
            forgetGesture(activity);
        }
    }

    private void forgetGesture(Context context) {
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when it is first shown.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = View.inflate(context, R.layout.phone_alert_dialog, null);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_phone.setText(context.getString(R.string.forget_gesture));
        tv_phone.setTextSize(DensityUtil.sp2px(activity,5));
        Button bt_exit = (Button) view.findViewById(R.id.bt_exit);
        Button bt_phone = (Button) view.findViewById(R.id.bt_phone);
        // bt_exit only closes this prompt; the relabelled bt_phone closes it and runs exitLogin.
        bt_phone.setText("重新登录");

        bt_exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );

        bt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exitLogin();
            }
        });
        window.setContentView(view);
    }

    /**
     * Disables the forget row so a second tap cannot start the logout again. It then clears the
     * local gesture data and posts the logout request. The reset request from localDestroy reads
     * the member code before the session is destroyed, which only happens in that request's
     * response.
     */
    private void exitLogin() {
        ll_forget_gesture.setClickable(false);//防手抖
        /**
         * 清除手势信息
         */
        UserInfoManager_1.getInstance().clearGesture();
        UserInfoManager_1.getInstance().setStartState(true, UserInfoManager_1.getInstance().getUserInfoEntity().getEmail());
        //清除用户信息
        ExitLoginReqEntity entity = new ExitLoginReqEntity();
        entity.tokenId = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();

        HttpNet net = new HttpNet(getContext(), new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                // A failed logout only shows the server message; the reset and teardown continue
                // regardless.
                if (!respone.getmFooter().respStatus) {
                    Toast.makeText(Mapplication.appContext, respone.getmFooter().respMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }, ProtocolUtils.URL_LOGOUT);
        net.Connect(net.getJsonString(entity));
        localDestroy();
    }

    private void localDestroy() {
        reSetGesture(false);
    }

    //重置手势密码并退出登录
    protected void reSetGesture(final boolean value) {
        NetReSetGesturePWDEntity entity = new NetReSetGesturePWDEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();

        HttpNet net = new HttpNet(getContext(), new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    Toast.makeText(activity, "忘记手势操作失败",Toast.LENGTH_SHORT).show();
                }
                /**
                 * 需要清除重新登录手势/
                 */
                ComplexUtil.saveGestureState(false, getContext());
                UserInfoManager_1.getInstance().setLoginState(false);
                UserInfoManager_1.LoginState = false;
                UserInfoManager_1.getInstance().destory();
                UserInfoManager_1.getInstance().getUserGesturePassword().clear();
                dismiss();
                activity.sendBroadcast(new Intent("The user has logged out"));
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // new Handler() binds to the looper of the thread running this callback. The
                // broadcast goes out 500 ms after the MainActivity start is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Mapplication.appContext.sendBroadcast(new Intent("need to verify gesture"));

                    }
                }, 500L);
            }
        }, ProtocolUtils.URL_FORGETGUESTURE);
        net.Connect(net.getJsonString(entity));
    }

    public interface OnAddressCListener {
        void onClick(String address);
    }

    //设置跳过按钮已回调
    public interface OnJumpClick {
        void JumpClick();
    }

    private OnJumpClick listener;

    public void setOnJumpClickListener(OnJumpClick listener) {
        this.listener = listener;
    }

    /**
     * Posts the member code with the literal isUse "02" to the gesture status URL. A failure
     * response only shows the server message.
     */
    private void Pass() {
        NetPassGesturePWDEntity entity = new NetPassGesturePWDEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        entity.isUse = "02";
        HttpNet net = new HttpNet(getContext(), new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                if (!respone.getmFooter().respStatus) {
                    Toast.makeText(Mapplication.appContext, respone.getmFooter().respMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }, ProtocolUtils.URL_GUESTURESTATUS);
        net.Connect(net.getJsonString(entity));
    }
}
