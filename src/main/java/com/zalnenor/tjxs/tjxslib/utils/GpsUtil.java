/*
 * Checks whether location is usable before letting a caller proceed, and prompts the user to open
 * the system location settings when it is not. Both chechGPSOpen overloads run the private checks
 * in a fixed order: a device with no GPS provider counts as ready, otherwise the system location
 * mode and the GPS provider must both be on. CallBack.onGPSOpened fires only when a check passes;
 * when it fails, a non-cancelable PermissionDialog is shown instead, and its cancel button may
 * re-run the same check.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalnenor.tjxs.tjxslib.R;
import com.zalnenor.tjxs.tjxslib.widget.PermissionDialog;

import java.util.List;

/**
 * Gps 检测工具类
 */

public class GpsUtil {

    public static void chechGPSOpen(Activity context, @NonNull CallBack callBack) {
        //判断是否存在gps模块
        if (!hasGPSDevice(context)) {
            callBack.onGPSOpened();
            return;
        }
        //判断gps是否开启
        if (isLocationEnabled(context) && gpsHasOpen(context)) {
            callBack.onGPSOpened();
            return;
        }
        PermissionDialog.newBuilder(context)
                .setCancelable(false)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(R.string.gps_dialog_msg)
                .setPositiveButton(R.string.permission_dialog_resume, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Opening settings does not call the callback; it fires only after a later
                        // pass through chechGPSOpen finds both checks true.
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.permission_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel re-runs the check, so while location stays off the dialog
                        // reappears and the caller is not released until the user enables it.
                        chechGPSOpen(context, callBack);
                    }
                })
                .show();
    }

    public static void chechGPSOpen(@NonNull Activity context, boolean mustOpen, @NonNull CallBack callBack) {
        //判断是否存在gps模块
        if (!hasGPSDevice(context)) {
            callBack.onGPSOpened();
            return;
        }
        //判断gps是否开启
        if (isLocationEnabled(context) && gpsHasOpen(context)) {
            callBack.onGPSOpened();
            return;
        }
        PermissionDialog.newBuilder(context)
                .setCancelable(false)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(R.string.gps_dialog_msg)
                .setPositiveButton(R.string.permission_dialog_resume, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.permission_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With mustOpen false, cancelling leaves the callback unfired and shows
                        // nothing more; with true it behaves like the two-argument overload.
                        if (mustOpen) {
                            chechGPSOpen(context, callBack);
                        }
                    }
                })
                .show();
    }

    /**
     * 根据Location配置判断GPS是否开启
     *
     * @param context
     * @return true 表示开启
     */
    private static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        String locationProviders;
        //API大于等于19时，在配置中读取GPS状况
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing LOCATION_MODE setting is treated as location off.
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else { //API低于19时，在配置中读取GPS状况
            // Before API 19 the allowed providers are stored as one string, and any non-empty
            // value means at least one provider is enabled.
            locationProviders = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }

    }

    //方式2:
    private static boolean gpsHasOpen(Context context){
        LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as GPS off.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 获取手机模块设备信息, 判断手机是否有GPS模块.
     *
     * @param context
     * @return true 表示存在GPS模块
     */
    private static boolean hasGPSDevice(final Context context) {
        final LocationManager mgr = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null)
            return false;
        // Looks at all providers, enabled or not, so this tests whether the device supports GPS
        // rather than whether it is switched on.
        final List<String> providers = mgr.getAllProviders();
        if (null != providers && providers.contains(LocationManager.GPS_PROVIDER))
            return true;
        return false;
    }

    public interface CallBack{
        void onGPSOpened();
    }
}
