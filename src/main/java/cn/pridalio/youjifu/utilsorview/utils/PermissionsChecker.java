/*
 * Checks runtime permissions against the application context. judgePermissions returns true as
 * soon as any requested permission is denied, and false when every one is granted or when none are
 * passed.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

//运行时权限检查：判断是否有未授予的权限
public class PermissionsChecker {
    private Context mContext;

    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext();
    }

    public boolean judgePermissions(String... permissions) {
        for (String permission : permissions) {
            if (deniedPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean deniedPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }
}
