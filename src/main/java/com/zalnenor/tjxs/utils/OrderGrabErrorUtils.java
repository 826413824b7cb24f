/*
 * Posts the listener's call to the main looper's queue, so onGrabError runs on the UI thread
 * whichever thread calls doOrderGrabError.
 */
package com.zalnenor.tjxs.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zalnenor.tjxs.constant.TjxsConstants;

/**
 * 抢单错误：先让错误提示显示 OPER_ERROR_DELAY_TIME 毫秒，页面还在时再执行后续处理
 */
public class OrderGrabErrorUtils {

    public static void doOrderGrabError(final Activity activity, final ErrorListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity is checked only when the delay expires; if it is finishing by then,
                // the callback is dropped without notice.
                if (!activity.isFinishing()) {
                    listener.onGrabError();
                }
            }
        }, TjxsConstants.OPER_ERROR_DELAY_TIME);
    }

    public interface ErrorListener {
        void onGrabError();
    }
}
