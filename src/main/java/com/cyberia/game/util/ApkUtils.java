/*
 * Asks for a storage permission before an install package is downloaded, using the system dialog,
 * or the settings page for all-files access on Android 11 and later.
 */
package com.cyberia.game.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

/**
 * 下载安装包前申请存储权限.
 */
public class ApkUtils {
    /**
     * The activity gets this request code back in onRequestPermissionsResult when the system
     * dialog is used.
     */
    private static final int REQUEST_STORAGE = 1001;

    public static void getPermission(Activity activity) {
        getPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** 所有文件访问权限 (Android 11+) 只能在设置页开启, 其他权限弹系统申请框. */
    public static void getPermission(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // startActivity reports nothing back, so whether access was granted has to be checked
            // again when the user returns.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_STORAGE);
        }
    }
}
