/*
 * Static helpers for screens. Several methods build an AlertDialog, show it, then swap its window
 * content for an inflated layout whose buttons or root view close it. One variant dials a number
 * once CALL_PHONE is granted. The rest turn an object's fields into JSON by reflection, divide
 * integer strings by 100 for display, store a gesture-lock flag per member code in
 * SharedPreferences (mirrored into UserInfoManager_1), rewrite "yyyy-MM-dd hh:mm" timestamps as
 * Chinese weekday text, and read the app's version name.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.utilsorview.utils.DensityUtil;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static and the class keeps no state, so the methods can be called in any order.
 */
public class ComplexUtil {
    /**
     * 展示联系客服对话框
     * @param context
     */
    public static void contactNumber(final Context context){
        // show() runs before getWindow() and setContentView() so the AlertDialog has already built
        // its own layout; the custom view set at the end of the method then replaces it instead of
        // being overwritten.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = View.inflate(context, R.layout.phone_alert_dialog, null);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_phone.setText(context.getString(R.string.phone_num));
        Button bt_exit = (Button) view.findViewById(R.id.bt_exit);
        Button bt_phone = (Button) view.findViewById(R.id.bt_phone);
        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        bt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The number dialed is the same string resource shown in tv_phone, so the label
                // and the call always match.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + context.getString(R.string.phone_num)));
                // NEW_TASK lets startActivity work when the passed Context is not an Activity, for
                // example an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without CALL_PHONE the dialog has already been dismissed and the method just
                // returns: nothing is dialed and no permission request is made.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                    return;
                }
                context.startActivity(intent);
            }
        });
        window.setContentView(view);
    }

    /**
     * 展示拨打指定电话对话框
     * @param context
     * @param phone
     */
    public static void contactNumber(final Context context, final String phone){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = View.inflate(context, R.layout.phone_alert_dialog, null);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_phone.setText(phone);
        Button bt_exit = (Button) view.findViewById(R.id.bt_exit);
        Button bt_phone = (Button) view.findViewById(R.id.bt_phone);
        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        bt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The try block keeps a failed startActivity (for example no app able to handle
                // ACTION_CALL) from crashing the click handler; the error is only printed.
                try {
                    // Null, empty or short numbers are not dialed: "1234567" (7 chars) returns
                    // here, while "12345678" (8 chars) goes on to the permission check.
                    if(phone==null||phone.isEmpty()||phone.length()<8){
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                       return;
                    }
                    context.startActivity(intent);
                }catch (Exception e){e.printStackTrace();}

            }
        });
        window.setContentView(view);

    }

    /**
     * 展示邀请码dialog
     * @param context
     * @param inviter
     */
    public static void InviteCode(Context context, String inviter){
        // The dialog closes either by touching outside it or by tapping anywhere on ll_all; there
        // are no buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        View view = View.inflate(context, R.layout.inviter_alert_dialog, null);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        LinearLayout ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_phone.setText(inviter);

        window.setContentView(view);

    }

    /**
     * 展示推送消息
     * @param context
     * @param inviter
     */
    public static void PushMessageDisplay(Context context, String inviter){
        // Same layout and dismissal rules as InviteCode, using push_message_alert_dialog; the
        // message text is placed in the view with id tv_phone.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        View view = View.inflate(context, R.layout.push_message_alert_dialog, null);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        LinearLayout ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_phone.setText(inviter);
        window.setContentView(view);
    }


    /**
     * 对象装换为Json.
     *
     * @param obj
     * @return
     */
    public static JSONObject objectToJson(Object obj) {
        // Only fields declared on the runtime class are read (inherited ones are not, static ones
        // are). Null values are skipped. JSONArray values stay arrays; every other value becomes a
        // string, so an int field 5 is stored as "5". Any exception on any field makes the whole
        // call return null, and so does a null obj.
        if (obj != null) {
            Field[] feild = obj.getClass().getDeclaredFields();

            JSONObject json = new JSONObject();
            for (int i = 0; i < feild.length; i++) {
                try {
                    // setAccessible(true) is needed so private fields can be read through
                    // get(obj).
                    feild[i].setAccessible(true);
                    if (feild[i].get(obj) != null) {
                        if (feild[i].get(obj) instanceof JSONArray) {
                            json.put(feild[i].getName(),
                                    (JSONArray) feild[i].get(obj));
                        } else {
                            json.put(feild[i].getName(),
                                    String.valueOf(feild[i].get(obj)));
                        }
                    }
                } catch (Exception e) {
                    return null;
                }
            }
            return json;
        } else {
            return null;
        }
    }


    /**
     * 忘记手势密码时给用户的提示
     * @param context
     * @param tips
     */
    public static void forgetGesture(final Context context, String tips){
        // Reuses the phone dialog layout as a plain notice. Both buttons only dismiss, and
        // bt_phone is relabelled "确定" so it reads as a confirm button instead of a call button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = View.inflate(context, R.layout.phone_alert_dialog, null);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_phone.setText(tips);
        tv_phone.setTextSize(DensityUtil.sp2px(context, 5));
        Button bt_exit = (Button) view.findViewById(R.id.bt_exit);
        Button bt_phone = (Button) view.findViewById(R.id.bt_phone);
        bt_phone.setText("确定");
        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        bt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        window.setContentView(view);

    }

    /**
     * 数值除以100后格式化为两位小数
     *
     * @param temp
     * @return
     */
    public static String NumForMat(String temp) {
        // Returns the integer divided by 100 with at least one integer digit and exactly two
        // decimals: "12345" gives "123.45" and "-5" gives "-0.05". A null or unparseable string
        // leaves num at 0 and gives "0.00".
        int num = 0;
        try {
            num = Integer.parseInt(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        float newnum = (float) num / 100;
        DecimalFormat format = new DecimalFormat("#0.00");
        return format.format(newnum);
    }

    /**
     * 保存手势密码状态
     * @param switchType
     * @param context
     */
    public static void saveGestureState(boolean switchType, Context context){
        // The flag is keyed by the current member's code, so each member on the device has their
        // own entry in the "GestureState" file. This method has no try/catch around reading the
        // member code, unlike getGestureState.
        SharedPreferences pre = context.getSharedPreferences("GestureState", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = pre.edit();
        ed.putBoolean(UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode(), switchType);
        // commit() writes synchronously, so the stored value is in place before the in-memory
        // gesture object is updated on the next line.
        ed.commit();
        UserInfoManager_1.getInstance().getUserGesturePassword().setSwitchGesture(switchType);
    }

    /**
     * 获取手势密码状态
     * @param context
     * @return
     */
    public static boolean getGestureState(Context context){
        SharedPreferences pre = context.getSharedPreferences("GestureState", Context.MODE_PRIVATE);
        // If reading the member code throws, the lookup falls back to the initial key; a key with
        // no stored value yields false.
        String UserId = "";
        try {
            UserId = UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
        }catch ( Exception e){e.printStackTrace();}
        return pre.getBoolean(UserId, false);
    }


    /**
     * 交易时间创建
     *
     * @param time
     * @return
     */
    public static String StringData(String time) {
        try {
            // "hh" is the 1-12 hour field and the pattern has no AM/PM marker, so an hour of 12
            // parses as 0 (midnight), the same as 00. Lenient parsing still accepts 13-23 as
            // afternoon hours.
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd hh:mm");
            java.util.Date date;
            date = format.parse(time);
            String mYear;
            String mMonth;
            String mDay;
            String mWay;
            String mHour;
            String mMin;
            /** 获取传入时间的年月日 */
            final Calendar c = Calendar.getInstance();
            c.setTime(date);
            mYear = String.valueOf(c.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, hence the +1 so that January prints as 1.
            mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
            mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
            // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday); the chain below maps these to 天, 一 … 六
            // to follow "星期".
            mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
            mHour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
            mMin = String.valueOf(c.get(Calendar.MINUTE));
            // Only minutes are padded: 5 becomes "05", while the hour stays unpadded.
            if (Integer.parseInt(mMin) < 10) {
                mMin = "0" + mMin;
            }
            // Hour 0 can come from "12" or "00" in the input (see the pattern note above), so the
            // two characters before the last colon decide: an input ending "12:05" shows "12", one
            // ending "00:05" shows "0".
            if (mHour.equals("0")) {
                int temp = time.lastIndexOf(":");
                if (time.substring(temp - 2, temp).equals("12")) {
                    mHour = "12";
                } else {
                    mHour = "0";
                }
            }

            if ("1".equals(mWay)) {
                mWay = "天";
            } else if ("2".equals(mWay)) {
                mWay = "一";
            } else if ("3".equals(mWay)) {
                mWay = "二";
            } else if ("4".equals(mWay)) {
                mWay = "三";
            } else if ("5".equals(mWay)) {
                mWay = "四";
            } else if ("6".equals(mWay)) {
                mWay = "五";
            } else if ("7".equals(mWay)) {
                mWay = "六";
            }
            time = mMonth + "月" + mDay + "日 星期" + mWay + " " + mHour
                    + ":" + mMin;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * 交易时间创建
     *
     * @param time
     * @return
     */
    public static String StringEndData(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd hh:mm");
            java.util.Date date;
            date = format.parse(time);
            String mHour;
            String mMin;
            /** 获取传入时间的时分 */
            final Calendar c = Calendar.getInstance();
            c.setTime(date);
            mHour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
            mMin = String.valueOf(c.get(Calendar.MINUTE));
            if (Integer.parseInt(mMin) < 10) {
                mMin = "0" + mMin;
            }
            if (mHour.equals("0")) {
                int temp = time.lastIndexOf(":");
                if (time.substring(temp - 2, temp).equals("12")) {
                    mHour = "12";
                } else {
                    mHour = "0";
                }
            }

            time = " - " + mHour + ":" + mMin;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取当前版本名
     */
    public static String getVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "获取系统版本失败";
        }
    }
}
