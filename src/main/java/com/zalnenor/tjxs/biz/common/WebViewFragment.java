/*
 * Hosts a web page inside a fragment, taking the URL from the "extra_h5_url" argument.
 * initWebViewFragment builds the fragment and commits it into the activity's container, while
 * initWebViewFragment2 only builds it and leaves attaching to the caller. On setup the view gets
 * script, zoom and layout settings, a progress-bar client, a link-handling client and a script
 * bridge named "native", then loads the URL if one was given. Clicked links ending in pdf or a
 * video extension open a viewer activity, and other links load in place. The host activity
 * forwards key presses to onKeyDown, so back walks the page history before closing.
 */
package com.zalnenor.tjxs.biz.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.biz.train.preview.PreviewPDFActivity;
import com.zalnenor.tjxs.biz.train.preview.VideoPlayerActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLDecoder;

public class WebViewFragment extends BaseFragment {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.pb_webview)
    ProgressBar mProgressBar;

    private String mUrl;

    /**
     * The activity must report a non-zero container id from getFragmentGroupId; zero raises a
     * RuntimeException before any fragment is built. The transaction is committed rather than
     * executed at once, so the fragment's view may not exist yet when it is returned.
     */
    public static WebViewFragment initWebViewFragment(BaseActivity activity, @NonNull String url) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int id = activity.getFragmentGroupId();
        if (id == 0)
            throw new RuntimeException("Fragment parent id is not found...");

        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_h5_url", url);
        fragment.setArguments(bundle);
        transaction.add(id, fragment);
        transaction.commit();
        return fragment;
    }

    /**
     * No transaction is made here, so the caller must add the fragment itself; the activity
     * parameter is not read.
     */
    public static WebViewFragment initWebViewFragment2(BaseActivity activity, @NonNull String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_h5_url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initEventAndData() {
        setWebSetting();
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.addJavascriptInterface(new JavaScriptinterface(getActivity()), "native");
        // Missing arguments give an empty URL, and then nothing is loaded.
        mUrl = getArguments() != null ? getArguments().getString("extra_h5_url") : "";
        if (!TextUtils.isEmpty(mUrl))
            mWebView.loadUrl(mUrl);
    }

    @Override
    public void onDestroyViewFragment() {
        super.onDestroyViewFragment();
        // The null check keeps a repeat call from touching a destroyed view, and clearing the
        // field makes the clients' null checks skip callbacks that arrive late.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * 设置WebView属性
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSetting() {
        WebSettings webSettings = mWebView.getSettings();//设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAppCacheEnabled(false);// 关闭缓存机制
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(2);  // 从服务器重新加载页面

        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true);//启用内置的缩放控件
        webSettings.setUseWideViewPort(true); //支持使用 <viewport> meta html 的标签，解析布局
        webSettings.setLoadWithOverviewMode(true); //设置页面以概览模式加载至屏幕宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持单列显示


    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // This also makes the view visible again after onReceivedError hid it.
            if (mWebView != null) mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            view.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the view never follows a link by itself; doHyperlinks decides
            // between opening a viewer and calling loadUrl.
            doHyperlinks(view, url);
            return true;
        }

    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (mProgressBar != null) {
                // Progress 0 shows the bar and 100 hides it, so the bar is visible only while a
                // page is loading.
                if (newProgress == 0) mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) mProgressBar.setVisibility(View.GONE);
            }
        }
    };

    private void doHyperlinks(WebView webView, String url) {

        try {

            // Example: for a last segment "Guide%20A.pdf", title is "Guide%20A" (the text before
            // the first dot) and suffix is "pdf", so the PDF viewer gets the decoded title "Guide
            // A". Video titles are passed without decoding. If the segment has no dot, indexOf
            // returns -1, substring throws, and the catch loads the URL instead.
            String realFileName = url.substring(url.lastIndexOf("/") + 1);
            String title = realFileName.substring(0, realFileName.indexOf("."));

            String suffix = realFileName.substring(realFileName.lastIndexOf(".") + 1);
            if (suffix.equalsIgnoreCase("pdf"))
                PreviewPDFActivity.startForPreview(getActivity(), URLDecoder.decode(title, "UTF-8"), url);
            else if (suffix.equalsIgnoreCase("mp4")
                    || suffix.equalsIgnoreCase("avi")
                    || suffix.equalsIgnoreCase("mov"))
                VideoPlayerActivity.start(getActivity(), title, url);
            else
                webView.loadUrl(url);

        } catch (Exception e) {

            webView.loadUrl(url);

        }

    }

    /**
     * For the back key this either steps back in history or finishes the activity with its exit
     * transition, and returns true in both cases. Any other key returns false so the caller can
     * handle it. The result is a boxed Boolean that callers unbox.
     */
    public Boolean onKeyDown(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    getActivity().finish();
                    BaseActivity.outOverridePendingTransition(getActivity());
                }
                break;
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
