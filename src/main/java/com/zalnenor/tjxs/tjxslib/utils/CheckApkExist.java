/*
 * Checks whether a package is installed by asking PackageManager for its application info, and
 * treats NameNotFoundException as not installed.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckApkExist {

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
