/*
 * Keeps the Application, debug flag and screen metrics in static fields set by init, and routes
 * toasts, EventBus calls and SharedPreferences access through them. init must run before anything
 * else, because getContext, both toast methods and both preference methods read the stored
 * Application. Only one toast is held at a time. The EventBus helpers check registration first, so
 * a repeated register or unregister call is skipped instead of reaching EventBus.
 */
package com.zalnenor.tjxs.tjxslib.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.zalnenor.tjxs.tjxslib.sharedpreferences.SharePrefConstants;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础库入口：Toast、EventBus、首选项及屏幕参数
 */
public class TjxsLib {

    /**
     * This instance exists for the two preference methods, which are instance methods while
     * everything else here is static.
     */
    private static final TjxsLib instance = new TjxsLib();
    private static Application mApplication;
    private static Toast mToast;

    /**
     * 屏幕密度、宽高(px)，init 时按应用资源填入，闪屏页 ViewUtil.setDensityWH 按窗口重新填入
     */
    public static Float density = 0f;
    public static int width;
    public static int height;
    public static boolean isDebug;

    private TjxsLib() {
    }

    /**
     * Fills the static metrics from the application resources. For example, a 1080x1920 screen at
     * density 3 gives width 1080, height 1920 and density 3.0.
     */
    public static void init(Application application, boolean debug) {
        mApplication = application;
        isDebug = debug;
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        density = dm.density;
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    public static TjxsLib getInstance() {
        return instance;
    }

    public static Context getContext() {
        return mApplication;
    }

    /**
     * 长期存储，不随退出登录清除
     */
    public SharedPreferences getPreferencesSave() {
        return mApplication.getSharedPreferences(SharePrefConstants.SHARED_PREFERENCE_NAME_SAVE, Context.MODE_PRIVATE);
    }

    /**
     * 清除缓存首选项(退出登录时)
     */
    public void clearAllData() {
        mApplication.getSharedPreferences(SharePrefConstants.SHARED_PREFERENCE_NAME_CLEAR, Context.MODE_PRIVATE)
                .edit().clear().commit();
    }

    /**
     * 空文本不提示；新的提示替换正在显示的提示
     */
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The toast still on screen is cancelled first, so rapid calls replace the message instead
        // of queueing several toasts.
        cancelToast();
        mToast = Toast.makeText(mApplication, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showToast(@StringRes int resId) {
        showToast(mApplication.getString(resId));
    }

    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

    public static void eventRegister(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void eventUnRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void eventPost(Object event) {
        EventBus.getDefault().post(event);
    }

    /** Kept for subscribers that register later, and delivered to them on registering. */
    public static void eventPostSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
