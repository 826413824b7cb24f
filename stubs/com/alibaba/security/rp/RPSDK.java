// Stand-in for Alibaba's real-person SDK com.alibaba.security.rp.RPSDK (not served): the face check
// needs the vendor's camera flow and cloud, which are not here, so every check answers AUDIT_NOT
// (not passed) on the main thread and the verification stays in force.
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPSDK {
    public enum AUDIT {
        AUDIT_NOT,
        AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String msg);
    }

    public static void start(String verifyToken, Context context, final RPCompletedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuditResult(AUDIT.AUDIT_NOT, "-1", "人脸核验不可用");
            }
        });
    }
}
