/*
 * Provides a device identifier and the app version code from system services.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.UUID;

public class AndroidUtil {

    private static final String KEY_UNIQUE_ID = "unique_id";

    /**
     * 设备唯一标识：ANDROID_ID，取不到时生成一个并长期保存
     */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // The fallback ID is kept in the preferences that survive logout, so later calls return
        // the same generated value.
        SharedPreferences sp = TjxsLib.getInstance().getPreferencesSave();
        id = sp.getString(KEY_UNIQUE_ID, "");
        if (TextUtils.isEmpty(id)) {
            // Removing the hyphens leaves a 32-character hexadecimal string.
            id = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, so the value is stored before it is returned.
            sp.edit().putString(KEY_UNIQUE_ID, id).commit();
        }
        return id;
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields 0 instead of throwing.
            return 0;
        }
    }
}
