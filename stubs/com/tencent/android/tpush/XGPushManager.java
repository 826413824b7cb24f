// Stand-in for XG push's com.tencent.android.tpush.XGPushManager (XG push is not served): registers
// the device with a token made once and kept in SharedPreferences, keeps its tag and account there,
// and reports each operation to the app's XGPushBaseReceiver through a FEEDBACK broadcast, as the
// SDK's service did.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    private static final String TAG = "XGPushStandIn";

    public static void registerPush(final Context context, final XGIOperateCallback callback) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        if (XGPushConfig.sDebug) {
            Log.d(TAG, "registered, token " + token);
        }
        feedback(context, "register", token);
        final String data = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(data, 0);
                }
            }
        });
    }

    public static void unregisterPush(Context context) {
        prefs(context).edit().remove("account").apply();
        feedback(context, "unregister", null);
    }

    public static void setTag(Context context, String tagName) {
        prefs(context).edit().putString("tag", tagName).apply();
        feedback(context, "setTag", tagName);
    }

    public static void bindAccount(Context context, String account) {
        prefs(context).edit().putString("account", account).apply();
        feedback(context, "setAccount", account);
    }

    private static void feedback(Context context, String type, String name) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("type", type).putExtra("name", name));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xg_push_stand_in", Context.MODE_PRIVATE);
    }
}
