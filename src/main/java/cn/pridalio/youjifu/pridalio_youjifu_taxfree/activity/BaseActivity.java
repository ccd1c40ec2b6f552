/*
 * Base activity that the app's screens extend, holding the shared lifecycle behaviour. Every
 * instance is added to a static list in onCreate and removed in onDestroy, so exits() can finish
 * them all. onStart sets the connection listener and onResume registers a receiver; onPause clears
 * the listener and unregisters the receiver, so these calls must stay paired. onResume also
 * requests missing permissions, and shows a gesture-verification dialog when the user left through
 * the home key more than 30 minutes earlier. A verified gesture is sent, MD5-hashed, to the
 * server, and a successful reply stores the user and broadcasts a refresh.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.interfaces.ConnectionChange;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.ComplexUtil;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.GesturePassWordDialog;
import cn.pridalio.youjifu.utilsorview.interfaces.GesturePassWordListener;
import cn.pridalio.youjifu.utilsorview.interfaces.HideSoftInputCallback;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Constant;
import cn.pridalio.youjifu.utilsorview.utils.MD5Util;
import cn.pridalio.youjifu.utilsorview.utils.PermissionsChecker;
import cn.pridalio.youjifu.utilsorview.view.HintView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 基础用户Activity
 *
 */
public class BaseActivity extends FragmentActivity implements ConnectionChange, HideSoftInputCallback {
    // 权限request code
    private static final int REQUEST_CODE = 0;
    /**
     * Checked as a group in onResume and requested together when the checker reports any of them
     * missing.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
    };
    /*
     * 判断是否需要检测，防止不停的弹框
     */
    private boolean isRequireCheck;


    /**
     * Read by ConnectionChangeReceiver, which only calls it when non-null; onStart sets it to this
     * activity and onPause clears it.
     */
    private ConnectionChange change;
    public static UserInfoEntity userInfo;//用户信息
    private Toast toast;//消息
    /**
     * Static, so it is shared by all activities; a successful gesture login resets it to 0.
     */
    public static int LoginTimes = 0;
    /**
     * Only one gesture dialog is kept; the show methods replace it only when it is null or no
     * longer showing.
     */
    public GesturePassWordDialog mGesturePassWordDialog;
    private Date dateForBackground; //应用退出到后台的时间
    private Date dateForForeground; //应用从后台重新回到界面的时间
    /**
     * The "gesturepassword" preferences file, which holds the keys dateForBackground and isLeave
     * used by onUserLeaveHint and onResume.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Loading indicator shown while the gesture login request runs; subclasses also reuse it and
     * may change its message.
     */
    public HintView mHint;
    private String hex;
    public SharedPreferences pre;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Static registry of live activities; entries are added in onCreate and removed in onDestroy.
     */
    private static List<Activity> mActivity = new ArrayList<Activity>();
    private static final String PACKAGE_URL_SCHEME = "package:";
    private static final int PERMISSION_REQUEST_CODE = 0;

    public Gson gson = new Gson();

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initview();
            mHint = new HintView(this);
            mHint.setMessage("加载中，请稍候");
            sharedPreferences = getSharedPreferences("gesturepassword", Activity.MODE_PRIVATE);
            mActivity.add(this);
            MobclickAgent.setDebugMode(true);
            MobclickAgent.setCatchUncaughtExceptions(true);
        } catch (Exception e) {
            finish();
        }

    }

    /**
     * 退出
     */
    public void exits() {
        // Entries are removed in onDestroy, not inside this loop, so the list is not changed while
        // it is being iterated.
        for (Activity activity : mActivity) {
            activity.finish();
        }
    }

    /**
     * 打开键盘
     */
    public void initInputMethod(View et) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 关闭键盘
     */
    public void initCloseInputMethod(View et) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the window token of the given view, with no extra flags.
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * onResume relies on mPermissionsChecker being non-null, so a subclass that overrides this
     * must call super.
     */
    public void initview() {
        mPermissionsChecker = new PermissionsChecker(this);
        isRequireCheck = true;
    }

    /**
     * Sets or clears only the translucent-status bit and leaves all other window flags unchanged.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * A new receiver is created on every onResume, and onPause unregisters it.
     */
    private ConnectionChangeReceiver myReceiver;

    /**
     * One receiver handles both connectivity changes and the custom "need to verify gesture"
     * action.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("need to verify gesture");
        myReceiver = new ConnectionChangeReceiver();
        //注册广播
        this.registerReceiver(myReceiver, filter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) { // 输入法关闭监听开始
        // Only ACTION_DOWN is checked: if the focused EditText was touched outside its bounds, the
        // keyboard is hidden, and the subclass hook runs only when the hide call returns true.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
                        hideSoftInputToDo();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Empty hook that subclasses override to react after the keyboard has been closed by a touch
     * outside the input.
     */
    @Override
    public void hideSoftInputToDo() {

    }

    /**
     * Compares the touch with the view's window position. Example: an EditText at (40,200) sized
     * 300x100 spans x 40–340 and y 200–300, so a touch at (100,250) returns false and one at
     * (100,350) returns true. The comparisons are strict, so a touch exactly on the border counts
     * as outside. A null or non-EditText view returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    //输入法关闭监听结束

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
        setConnectionListener(null);//断网监听置空
        // Must stay paired with the registerReceiver call in onResume, because every resume
        // registers a new receiver.
        unregisterReceiver(myReceiver);//断网监听退出
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The next onResume skips the permission request once and sets the flag back to true, so
        // the permission dialog does not reopen immediately.
        isRequireCheck = false;//刚问过权限, 回到界面时不再弹框
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivity.remove(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setConnectionListener(this);//断网监听
    }

    @Override
    protected void onResume() {
        // Worked example: the user leaves through the home key at 10:00 and returns at 10:31. That
        // gap is 31 min, above the limit of 1,800,000 ms, so the verify dialog opens if the
        // gesture switch is on and isLeave is true. With no saved time the default 0 gives a huge
        // gap, but isLeave then defaults to false.
        super.onResume();
        //监听网络
        registerReceiver();
        if (isRequireCheck) {
            if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                // 缺少权限时, 请求权限
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE);
            }

        } else {
            isRequireCheck = true;
        }
        MobclickAgent.onPageStart(this.getClass().getName());
        MobclickAgent.onResume(this);
        long dateForBackgroundTime = sharedPreferences.getLong("dateForBackground", 0);
        boolean isUsed = UserInfoManager_1.getInstance().getUserGesturePassword().isSwitchGesture();
        boolean isLeave = sharedPreferences.getBoolean("isLeave", false);
        dateForForeground = new Date(System.currentTimeMillis());
        if ((dateForForeground.getTime() - dateForBackgroundTime) > 30 * 60 * 1000 && isUsed && isLeave) {
            showGesturePassWordDialog(Constant.SAFE_STATE_VERIFY_GESTURE_PASSWORD, new DismissListener(), new mGesturePassWordListener());
        }
        // isLeave is cleared after every check, so the lock only follows a resume that came after
        // onUserLeaveHint.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isLeave", false);
        editor.commit();
    }

    /**
     * 设置连接监听为了共用
     *
     * @param change
     */
    void setConnectionListener(ConnectionChange change) {
        this.change = change;
    }

    /**
     * 断网监听回调接口
     *
     * @param isCollect
     */
    @Override
    public void Change(boolean isCollect) {
    }

    /**
     * 弹框
     *
     * @param msg
     */
    public void toastInfo(final String msg) {
        // Callers may run on a network thread, so the toast is posted to the UI thread. One Toast
        // created with the application context is reused, so a new message replaces the text
        // already shown.
        runOnUiThread(new Runnable() {//上传的回调在网络线程, 弹框回到主线程
            @Override
            public void run() {
                if (toast != null) {
                    toast.setText(msg);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    toast = Toast.makeText(Mapplication.appContext, msg, Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
    }

    /**
     * 弹出手势密码框
     */
    public void showGesturePassWordDialog(int type) {
        // Uses the internal listener, whose verifyCode starts the gesture login.
        if (mGesturePassWordDialog == null ||
                !mGesturePassWordDialog.isShowing()) {
            mGesturePassWordDialog = new GesturePassWordDialog(this, type, new mGesturePassWordListener());
            mGesturePassWordDialog.show();
        }

    }

    /**
     * 弹出手势密码框
     * GesturePassWordDialog 的onDismiss监听
     */
    public void showGesturePassWordDialog(int type, DialogInterface.OnDismissListener listener) {
        if (mGesturePassWordDialog == null ||
                !mGesturePassWordDialog.isShowing()) {
            mGesturePassWordDialog = new GesturePassWordDialog(this, type, new mGesturePassWordListener());
            mGesturePassWordDialog.setOnDismissListener(listener);
            mGesturePassWordDialog.show();
        }
    }

    /**
     * 展示手势界面
     *
     * @param type
     * @param listener
     * @param mlisener
     */
    public void showGesturePassWordDialog(int type, final DialogInterface.OnDismissListener listener, final GesturePassWordListener mlisener) {
        // The caller's listener replaces the internal one, so no gesture login starts unless the
        // caller triggers it.
        if (mGesturePassWordDialog == null ||
                !mGesturePassWordDialog.isShowing()) {
            mGesturePassWordDialog = new GesturePassWordDialog(this, type, mlisener);
            mGesturePassWordDialog.setOnDismissListener(listener);
            mGesturePassWordDialog.show();
        }
    }

    /**
     * 绘制手势密码弹框
     *
     * @param type
     * @param listener
     * @param mlisener
     * @param julistener
     * @param canback
     */
    public void showGesturePassWordDialog(int type, final DialogInterface.OnDismissListener listener,
                                          final GesturePassWordListener mlisener, GesturePassWordDialog.OnJumpClick julistener,
                                          boolean canback) {
        // setCanClick and the jump listener are applied after show().
        if (mGesturePassWordDialog == null ||
                !mGesturePassWordDialog.isShowing()) {
            mGesturePassWordDialog = new GesturePassWordDialog(this, type, mlisener);
            mGesturePassWordDialog.setOnDismissListener(listener);
            mGesturePassWordDialog.show();
            mGesturePassWordDialog.setCanClick(canback);
            mGesturePassWordDialog.setOnJumpClickListener(julistener);
        }

    }

    /**
     * Only verifyCode does anything: it passes the drawn code to setLoginGesture. The other
     * callbacks are no-ops.
     */
    class mGesturePassWordListener implements GesturePassWordListener {

        @Override
        public void InputCodeSuccess(Dialog mDialog, String code) {

        }

        @Override
        public void verifyCode(final Dialog mDialog, final String code, int type) {
            setLoginGesture(code);
        }

        @Override
        public void modifyfCode(Dialog mDialog, String mOldCode, String mCode) {

        }
    }

    //监听home键点击事件
    @Override
    protected void onUserLeaveHint() {
        // Saves the leave time and sets isLeave with commit, which writes synchronously, so
        // onResume can read both values on return.
        super.onUserLeaveHint();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        dateForBackground = new Date(System.currentTimeMillis());
        editor.putLong("dateForBackground", dateForBackground.getTime());
        editor.putBoolean("isLeave", true);
        editor.commit();
    }

    class DismissListener implements DialogInterface.OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }

    /**
     * Inner class that reads the outer activity's change field and dialogs.
     */
    public class ConnectionChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // A null NetworkInfo counts as disconnected, so false is reported only when
                // neither mobile nor wifi is connected.
                if ((mobNetInfo == null || !mobNetInfo.isConnected())
                        && (wifiNetInfo == null || !wifiNetInfo.isConnected())) {
                    if (change != null)
                        change.Change(false);
                } else {

                    if (change != null)
                        change.Change(true);
                }
            } else if (intent.getAction().equals("need to verify gesture")) {
                // Shows the verify dialog only when a gesture state is saved and the user is
                // logged in; otherwise it opens LoginActivity.
                if (ComplexUtil.getGestureState(BaseActivity.this) && UserInfoManager_1.getInstance().isLogin()) {
                    showGesturePassWordDialog(Constant.SAFE_STATE_VERIFY_GESTURE_PASSWORD, new DismissListener(), new mGesturePassWordListener());
                } else {
                    startActivity(new Intent(BaseActivity.this, LoginActivity.class));
                }
            }
        }

    }

    //退出登录
    private void localDestroy() {
        // Local login state is cleared before the logout broadcast, so receivers already see the
        // user as logged out.
        ComplexUtil.saveGestureState(false, this);
        UserInfoManager_1.getInstance().deleteUser();
        UserInfoManager_1.getInstance().setLoginState(false);
        UserInfoManager_1.getInstance().destory();
        UserInfoManager_1.LoginState = false;
        Intent intent = new Intent();
        intent.setAction("The user has logged out");
        sendBroadcast(intent);
    }

    /**
     * 手势登陆
     *
     * @param code
     */
    private void setLoginGesture(final String code) {
        try {
            // Failures from the hint are only printed, so the request is still sent.
            mHint.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetLoginGesturePWDEntity entity = new NetLoginGesturePWDEntity();
        entity.memberCode = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        try {
            // If hashing throws, the user gets a toast and the request is still sent without
            // gesturePassword.
            hex = MD5Util.md5(code);
            entity.gesturePassword = hex;
        } catch (Exception e) {
            e.printStackTrace();
            toastInfo("加密错误");
        }
        // The plain code is stored locally before the server has answered.
        UserInfoManager_1.getInstance().getUserGesturePassword().setGesturePassword(code);
        HttpNet net = new HttpNet(BaseActivity.this, new HttpNet.ListenerBack() {
            @Override
            public void onRespone(ResultEnity respone) {
                try {
                    mHint.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On success the body is parsed into a UserInfoEntity; if parsing fails the method
                // returns silently and the dialog stays open.
                if (respone.getmFooter().respStatus) {
                    //保存登录的用户信息
                    UserInfoEntity entity;
                    try {
                        entity = gson.fromJson(respone.getmBody().getParaORrest(), UserInfoEntity.class);
                    } catch (Exception e) {
                        return;
                    }
                    UserInfoManager_1.getInstance().SetUserInfoEntity(entity);
                    UserInfoManager_1.getInstance().addUserInfo(entity);
                    UserInfoManager_1.LoginState = true;
                    LoginTimes = 0;
                    UserInfoManager_1.getInstance().setLoginState(true);
                    ComplexUtil.saveGestureState(true, BaseActivity.this);
                    // The dialog is dismissed only after the login flags, LoginTimes and gesture
                    // state have been updated; the refresh broadcast goes through the application
                    // context.
                    mGesturePassWordDialog.dismiss();
                    Intent intent = new Intent("Successful login immediately refresh the data");
                    Mapplication.appContext.sendBroadcast(intent);
                } else {
                    // A respCode equal to this literal shows the server message and resets the
                    // dialog's error count; any other code puts the dialog back into the verify
                    // state.
                    if (respone.getmFooter().respCode.equals("nnnnnn")) {
                        toastInfo(respone.getmFooter().respMessage);
                        mGesturePassWordDialog.reSetErrorNum();
                    } else {
                        mGesturePassWordDialog.setSafeState(Constant.SAFE_STATE_VERIFY_GESTURE_PASSWORD);
                    }
                }
            }
        }, ProtocolUtils.URL_LOGINBYGESTURE);
        net.Connect(net.getJsonString(entity));
    }
}
