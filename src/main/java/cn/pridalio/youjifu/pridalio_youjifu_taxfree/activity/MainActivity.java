/*
 * Runs the main tab screen: a pager with three fragments, a bottom bar of four tabs, runtime
 * permission checks, an update check and a confirmed back-press exit. The setup happens in
 * onContentChanged, after setContentView has attached the layout. That method binds the views,
 * fills the pager, checks for an update, selects the first tab, records the first launch, and asks
 * for the gesture password when a logged-in user has it enabled. A tab click greys every tab
 * through initButton, then highlights one and moves the pager; the scan tab only opens
 * CaptureActivity. The isRequireCheck flag is shared by onResume and onRequestPermissionsResult
 * and decides when permissions are requested.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.Mapplication;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.VersionParamEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment.Fragment_home;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment.Fragment_my;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment.Fragment_tourist;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.ComplexUtil;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.VersionUtil;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.zxing.CaptureActivity;
import cn.pridalio.youjifu.utilsorview.adapter.HomeFragmentStatePagerAdapter;
import cn.pridalio.youjifu.utilsorview.net.ResultEnity;
import cn.pridalio.youjifu.utilsorview.utils.Constant;
import cn.pridalio.youjifu.utilsorview.utils.PermissionsChecker;
import cn.pridalio.youjifu.utilsorview.utils.ScreenUtils;
import cn.pridalio.youjifu.utilsorview.view.MyViewPager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.mvp_home)
    MyViewPager mViewPager;
    @BindView(R.id.iv_home)
    ImageView mIv_home;
    @BindView(R.id.tv_home)
    TextView mTv_home;
    @BindView(R.id.iv_sys)
    ImageView mIv_sys;
    @BindView(R.id.tv_sys)
    TextView mTv_sys;
    @BindView(R.id.iv_my)
    ImageView mIv_my;
    @BindView(R.id.tv_my)
    TextView mTv_my;
    @BindView(R.id.iv_tourist)
    ImageView mIv_tourist;
    @BindView(R.id.tv_tourist)
    TextView mTv_tourist;
    private Fragment_home mHome;
    private Fragment_tourist mTourist;
    private Fragment_my mMy;
    private HomeFragmentStatePagerAdapter mAdapter;
    private boolean isExit;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Static copies of the screen size and of the latest instance, set each time onContentChanged
     * runs.
     */
    public static int screenwidth;
    public static int screenhight;
    public static MainActivity mainActivity;
    /**
     * Tab number, not pager position: home 0, scan 1, tourist 2, my 3. Tourist shows pager page 1
     * and my shows page 2.
     */
    private int fragmentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        mainActivity = this;
        screenwidth = ScreenUtils.getScreenWidth(MainActivity.this);
        screenhight = ScreenUtils.getScreenHeight(MainActivity.this);
        // An exception from any of these three is only printed, and the first-start and gesture
        // checks below still run. initView must come before locations so the pager has its adapter
        // before page 0 is selected.
        try {
            initView();
            appUpdate();
            locations();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored flag defaults to true, so only the first launch writes false and turns on
        // "switchtrack" in the "gesturepassword" preferences.
        if (isFirstStart()) {
            setStartState(false);
            setSwitchtrack(true);
        }
        // The gesture dialog appears only when a user is logged in and ComplexUtil reports the
        // gesture state as on.
        if (UserInfoManager_1.getInstance().isLogin()) {
            boolean is = ComplexUtil.getGestureState(this);
            if (is) {
                showGesturePassWordDialog(Constant.SAFE_STATE_VERIFY_GESTURE_PASSWORD, new DismissListener(), new mGesturePassWordListener());
            }
        }
    }

    /**
     * Selects page 0 and highlights home without calling initButton, so the other tabs keep their
     * current icons.
     */
    private void locations() {
        mViewPager.setCurrentItem(0);
        mIv_home.setImageResource(R.drawable.home_no);
        // rgb(55, 96, 200) marks the selected tab; initButton uses grey rgb(127, 127, 127) for
        // unselected ones.
        mTv_home.setTextColor(Color.rgb(55, 96, 200));
    }

    /**
     * Prefixed to the package name to build the Uri of this app's settings page.
     */
    private static final String PACKAGE_URL_SCHEME = "package:"; // 方案
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private boolean isRequireCheck; // 是否需要系统权限检测
    // 需要进行检测的权限数组
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    // PERMISSION_REQUEST_CODE 请求码
    private static final int PERMISSION_REQUEST_CODE = 0;
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Used both as the preferences file name and as the key inside it.
     */
    private static final String FIRST_START = "first_start";

    /**
     * The order of adds fixes the pager positions: 0 home, 1 tourist, 2 my. Click depends on that
     * order.
     */
    private void initView() {
        mPermissionsChecker = new PermissionsChecker(this); // 权限检测器
        mHome = new Fragment_home();
        mFragments.add(mHome);
        mTourist = new Fragment_tourist();
        mFragments.add(mTourist);
        mMy = new Fragment_my();
        mFragments.add(mMy);
        mAdapter = new HomeFragmentStatePagerAdapter(this, mFragments);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void toastInfo(String msg) {
        super.toastInfo(msg);
    }

    @OnClick({R.id.rl_home, R.id.rl_sys, R.id.rl_tourist, R.id.rl_my})
    void Click(View v) {
        switch (v.getId()) {
            case R.id.rl_home:
                initButton();
                mIv_home.setImageResource(R.drawable.home_no);
                mTv_home.setTextColor(Color.rgb(55, 96, 200));
                mViewPager.setCurrentItem(0);
                fragmentIndex = 0;
                break;
            case R.id.rl_sys:
                // The scan tab neither calls initButton nor moves the pager, so the previously
                // highlighted tab stays lit.
                fragmentIndex = 1;
                startActivity(new Intent(MainActivity.this, CaptureActivity.class));
                break;
            case R.id.rl_tourist:
                initButton();
                fragmentIndex = 2;
                mIv_tourist.setImageResource(R.drawable.tourist_no);
                mTv_tourist.setTextColor(Color.rgb(55, 96, 200));
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rl_my:
                initButton();
                fragmentIndex = 3;
                mIv_my.setImageResource(R.drawable.my_no);
                mTv_my.setTextColor(Color.rgb(55, 96, 200));
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Resets all four tabs, including scan, to the off icon and grey text before one is
     * re-highlighted.
     */
    private void initButton() {
        mIv_home.setImageResource(R.drawable.home_off);
        mIv_sys.setImageResource(R.drawable.sys_off);
        mIv_my.setImageResource(R.drawable.my_off);
        mIv_tourist.setImageResource(R.drawable.tourist_off);

        mTv_home.setTextColor(Color.rgb(127, 127, 127));
        mTv_my.setTextColor(Color.rgb(127, 127, 127));
        mTv_sys.setTextColor(Color.rgb(127, 127, 127));
        mTv_tourist.setTextColor(Color.rgb(127, 127, 127));
    }

    /**
     * commit() writes synchronously, so isFirstStart sees the new value on the next launch.
     */
    private void setStartState(boolean state) {
        SharedPreferences pre = getSharedPreferences(FIRST_START,
                MODE_PRIVATE);
        SharedPreferences.Editor ed = pre.edit();
        ed.putBoolean(FIRST_START, state);
        ed.commit();
    }

    private boolean isFirstStart() {
        return getSharedPreferences(FIRST_START,
                MODE_PRIVATE).getBoolean(FIRST_START, true);
    }

    private void setSwitchtrack(boolean state) {
        SharedPreferences pre = getSharedPreferences("gesturepassword",
                MODE_PRIVATE);
        SharedPreferences.Editor ed = pre.edit();
        ed.putBoolean("switchtrack", state);
        ed.commit();
    }

    /**
     * The first resume only arms isRequireCheck. Later resumes request PERMISSIONS whenever
     * judgePermissions returns true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheck) {
            if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            }
        } else {
            isRequireCheck = true;
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code also takes the else branch. Trace after a denial:
        // isRequireCheck becomes false, the next onResume only sets it back to true, and the
        // resume after that requests again.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            isRequireCheck = true;
        } else {
            isRequireCheck = false;
            showPermissionDialog();
        }
    }

    /**
     * Returns false on the first denied entry; an empty array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-打开所需权限。");

        // 拒绝, 退出应用
        builder.setNegativeButton("退出",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.this.finish();
                    }
                });
        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
        // Not cancelable, so the user must pick either exit or settings.
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.clear();
    }

    /**
     * super.onKeyDown is never called and every key returns false. Back is handled only through
     * exitBy2Click.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click(); //调用双击退出函数
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // The first press arms isExit, and a Timer thread clears it after 2000 ms. A second press
        // inside that window opens the confirm dialog. Example: presses at 0 ms and 1500 ms open
        // the dialog; a second press at 2500 ms only re-arms the flag.
        if (!isExit) {
            isExit = true; // 准备退出
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后取消退出状态

        } else {
            exitLogin();
        }
    }

    /**
     * 弹出是否退出的图层
     */
    private void exitLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        // The custom layout is set on the window after show(), replacing the content the dialog
        // built when it was shown.
        dialog.show();
        Window window = dialog.getWindow();
        View view = View.inflate(this, R.layout.phone_alert_dialog, null);
        final TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_phone.setText(getString(R.string.is_or_not_cancle));
        final Button bt_exit = (Button) view.findViewById(R.id.bt_exit);
        final Button bt_phone = (Button) view.findViewById(R.id.bt_phone);
        // Reuses the phone alert layout: bt_exit only dismisses, while bt_phone is relabelled to
        // confirm and calls exits().
        bt_phone.setText("确定");
        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exits();
            }
        });

        window.setContentView(view);
    }

    /**
     * 获取更新的判断
     */
    protected void appUpdate() {
        // Acts only when the response status is true and isToUpdate equals "YES", ignoring case.
        // It then flags Mapplication.newVersionApp and shows the download hint.
        VersionUtil.getVersionUpdateInfo(this, new VersionUtil.VersionLister() {
            @Override
            public void version(VersionParamEntity versionParam, ResultEnity respone) {
                if (respone.getmFooter().respStatus) {
                    if ("YES".equalsIgnoreCase(versionParam.isToUpdate)) {
                        Mapplication.newVersionApp = true;
                        VersionUtil.downHint(MainActivity.this, versionParam);
                    }
                }
            }
        });
    }
}
