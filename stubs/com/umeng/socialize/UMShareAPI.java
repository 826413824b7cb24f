// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (Umeng share is not served): sends a web
// page (text: title and URL) through Android's ACTION_SEND chooser. onStart comes before the chooser
// opens, onResult once it has been handed over (posted to the main thread), onError when nothing can
// take it; release() drops the answers still to come.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class UMShareAPI {
    private static UMShareAPI sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    void doShare(Activity activity, final SHARE_MEDIA platform, UMWeb web, final UMShareListener listener) {
        String title = web == null ? null : web.getTitle();
        String url = web == null ? null : web.toUrl();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? url : title + "\n" + url);
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            activity.startActivity(Intent.createChooser(send, title));
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(platform);
                }
            });
        }
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
