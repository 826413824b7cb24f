// Stand-in for XG push's com.tencent.android.tpush.XGPushConfig (XG push is not served): push settings.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static boolean sDebug;

    /** With debug on, the stand-in logs what it registers and receives. */
    public static void enableDebug(Context context, boolean debug) {
        sDebug = debug;
    }

    /** Vendor push channels: there are none here, so nothing to switch. */
    public static void enableOtherPush(Context context, boolean enable) {
    }
}
