package com.fensatia.gamesdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 游戏SDK替身：权限申请
 */
public class PermissionsUtils {
    private static final int REQUEST_CODE = 100;
    private static final PermissionsUtils INSTANCE = new PermissionsUtils();
    //等待系统答复的申请
    private IPermissionsResult pending;

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }

    public static PermissionsUtils getInstance() {
        return INSTANCE;
    }

    //有任一权限未授予时为true
    public boolean lacksPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void requestPermission(Activity activity, String[] permissions, IPermissionsResult result) {
        if (!lacksPermissions(activity, permissions)) {
            result.passPermissons();
            return;
        }
        pending = result;
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        IPermissionsResult result = pending;
        pending = null;
        //申请被取消时结果为空，按拒绝处理
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            result.passPermissons();
        } else {
            result.forbitPermissons();
        }
    }
}
