/*
 * Bridge object for a WebView: page scripts can call its two annotated methods, which the WebView
 * exposes under the name JS_TAG. Both methods open native screens, using the Activity passed to
 * the constructor as their launch context.
 */
package com.zalnenor.tjxs.biz.common;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalnenor.tjxs.biz.train.preview.PreviewPDFActivity;

/**
 * JS Native交互java类
 */

public class JavaScriptinterface {

    public final static String JS_TAG = "native";
    private Activity mContext;

    public JavaScriptinterface(Activity c) {
        mContext = c;
    }

    @JavascriptInterface
    public void openPDFFile( String name , String url) {
        PreviewPDFActivity.startForPreview(mContext , name , url);
    }

    @JavascriptInterface
    public void viewPage(String name , String url) {
        // Null arguments become empty strings before WebViewActivity is started. openPDFFile, by
        // contrast, passes its arguments through unchanged.
        if (name == null) name = "";
        if (url == null) url = "";
        WebViewActivity.start(mContext, name, url);
    }
}
