/*
 * Shows one recruitment project passed in the launch intent: its title, a status and date strip,
 * an optional join button and the project's web page. start() packs the
 * RecruitListResponse.DataBean under EXTRA_DATA, and initEventAndData() sets up the WebView, reads
 * the bean back, fills the strip through initData() and loads the bean's URL. Links tapped inside
 * the page go through doHyperlinks(), which opens PDF and video files in their own screens and
 * loads anything else in place. The join button calls the presenter's doJoin(); onJoinSuccess()
 * marks the bean joined and redraws the strip, while showError() only reports the message.
 */
package com.zalnenor.tjxs.biz.mine.recruit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.JavaScriptinterface;
import com.zalnenor.tjxs.biz.train.preview.PreviewPDFActivity;
import com.zalnenor.tjxs.biz.train.preview.VideoPlayerActivity;
import com.zalnenor.tjxs.event.RecruitJoinedEvent;
import com.zalnenor.tjxs.http.model.response.RecruitListResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RecruitJoinContract;
import com.zalnenor.tjxs.presenter.impl.RecruitJoinPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLDecoder;

import javax.inject.Inject;

public class RecruitDetActivity extends BaseActivity implements RecruitJoinContract.View {
    /**
     * Key shared by start(), which stores the bean, and initEventAndData(), which reads it back;
     * both sides must use this same key.
     */
    private static final String EXTRA_DATA = "extra_data";

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.pb_webview)
    ProgressBar mProgressBar;

    @BindView(R.id.fl_btn)
    FrameLayout flBtn;
    @BindView(R.id.group_join_status)
    Group groupJoinStatus;
    @BindView(R.id.group_join_time)
    Group groupJoinTime;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_join_status)
    TextView tvJoinStatus;
    @BindView(R.id.tv_join_time)
    TextView tvJoinTime;

    /**
     * Stays null when the intent carries no bean; the title, strip, button and page are then left
     * untouched and the join click does nothing. onJoinSuccess() changes this object in place.
     */
    private RecruitListResponse.DataBean mDataBean;
    /**
     * Cannot be private, because the members injector in this package assigns the field directly.
     */
    @Inject
    RecruitJoinPresenterImpl mRecruitJoinPresenter;

    /**
     * The bean travels through the intent as a Parcelable, so the activity gets a rebuilt bean
     * rather than the caller's object.
     */
    public static void start(Activity activity, RecruitListResponse.DataBean dataBean) {
        Intent sIntent = new Intent(activity, RecruitDetActivity.class);
        sIntent.putExtra(EXTRA_DATA, dataBean);
        activity.startActivity(sIntent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recruit_det;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // The presenter is attached before any join request can be made, and onDestroyActivity()
        // detaches it again.
        mRecruitJoinPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // The settings and both clients are installed before the loadUrl() call below, so the
        // first page already runs with JavaScript and its links pass through webViewClient.
        setWebSetting();
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        // Page scripts reach the JavaScriptinterface object under the name "native".
        mWebView.addJavascriptInterface(new JavaScriptinterface(this), "native");

        mDataBean = getIntent() == null ? null : getIntent().getParcelableExtra(EXTRA_DATA);
        if (mDataBean != null) {
            tvTopTitle.setText(mDataBean.getName());
            initData();
            // The button shows only for a bean that is not joined and has apply status exactly 2.
            // For example, joined=false with status 1 gives GONE, and joined=true with status 2
            // also gives GONE.
            flBtn.setVisibility(mDataBean.isJoined() || mDataBean.getApplyStatus() != 2 ? View.GONE : View.VISIBLE);
            // With a null or empty URL nothing is loaded, and the WebView stays blank.
            if (!TextUtils.isEmpty(mDataBean.getUrl())) {
                mWebView.loadUrl(mDataBean.getUrl());
            }
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecruitJoinPresenter.detachView();
        if (mWebView != null) {
            // The WebView's cache is cleared and loading is stopped before destroy(). The field is
            // then nulled, so onPageFinished(), which checks for null, never touches a destroyed
            // view.
            mWebView.clearCache(true);
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @OnClick({R.id.tv_top_back, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                // Same rule as the hardware back key: step back through the page history first,
                // and leave the screen only when there is none.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    doCommonBack();
                }
                break;
            case R.id.tv_btn:
                if (mDataBean != null) {
                    // The dialog is dismissed by onJoinSuccess() or by showError(), whichever the
                    // presenter calls back.
                    showLoadingDialog();
                    mRecruitJoinPresenter.doJoin(mDataBean.getId());
                }
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A joined bean shows both groups, with the start and end times formatted as yyyy-MM-dd
        // and joined by 至, in plain dark text.
        if (mDataBean.isJoined()) {
            //已加入
            tvJoinTime.setText(String.format("%s至%s"
                    , DateUtil.getDateToString(mDataBean.getStartTime(), "yyyy-MM-dd")
                    , DateUtil.getDateToString(mDataBean.getEndTime(), "yyyy-MM-dd")));
            tvJoinTime.getPaint().setFakeBoldText(false);
            tvJoinTime.setTextColor(getResources().getColor(R.color.color_333333));
            groupJoinStatus.setVisibility(View.VISIBLE);
            groupJoinTime.setVisibility(View.VISIBLE);
        } else {
            // A bean that is not joined hides the status group but keeps the time row, whose text
            // and style then depend on the apply status.
            groupJoinStatus.setVisibility(View.GONE);
            groupJoinTime.setVisibility(View.VISIBLE);
            //未加入
            switch (mDataBean.getApplyStatus()) {
                case 1:
                    tvJoinTime.setText(mDataBean.getApplyStatusText());
                    tvJoinTime.getPaint().setFakeBoldText(true);
                    tvJoinTime.setTextColor(getResources().getColor(R.color.color_ff6633));
                    break;
                case 2:
                    tvJoinTime.setText(String.format("%s至%s"
                            , DateUtil.getDateToString(mDataBean.getStartTime(), "yyyy-MM-dd")
                            , DateUtil.getDateToString(mDataBean.getEndTime(), "yyyy-MM-dd")));
                    tvJoinTime.getPaint().setFakeBoldText(false);
                    tvJoinTime.setTextColor(getResources().getColor(R.color.color_333333));
                    break;
                case 3:
                    tvJoinTime.setText(mDataBean.getApplyStatusText());
                    tvJoinTime.getPaint().setFakeBoldText(true);
                    tvJoinTime.setTextColor(getResources().getColor(R.color.color_999999));
                    break;
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSetting() {
        WebSettings _webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled so the page and the "native" interface work. The
        // app cache is disabled and LOAD_NO_CACHE makes each load skip the cache.
        _webSettings.setJavaScriptEnabled(true);
        _webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置编码格式
        _webSettings.setDefaultTextEncodingName("utf-8");
        _webSettings.setLoadsImagesAutomatically(true);

        _webSettings.setUseWideViewPort(true);
        _webSettings.setLoadWithOverviewMode(true);

        _webSettings.setAppCacheEnabled(false);
        _webSettings.setDomStorageEnabled(true);

        _webSettings.setUseWideViewPort(true);
        _webSettings.setLoadWithOverviewMode(true);
        //设置缓存模式
        _webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置此属性，可任意比例缩放
        _webSettings.setSupportZoom(true);
        _webSettings.setBuiltInZoomControls(true);
        _webSettings.setUseWideViewPort(true);
        _webSettings.setLoadWithOverviewMode(true);

        _webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * 处理超连接
     *
     * @param view webview
     * @param url  链接
     */
    private void doHyperlinks(WebView view, String url) {
        try {
            // Takes the part after the last slash, then the name up to its first dot and the
            // format after its last dot. For example, "docs/plan.v2.pdf" gives name "plan" and
            // format "pdf". A last part with no dot makes indexOf return -1, the substring call
            // throws, and the catch below loads the URL as a page.
            String newUrl = url.substring(url.lastIndexOf("/") + 1);
            String fileCompleteName = newUrl.substring(0, newUrl.indexOf("."));
            String fileFormat = newUrl.substring(newUrl.lastIndexOf(".") + 1);
            //PDF
            if (fileFormat.equalsIgnoreCase("pdf")) {
                // Only the PDF name is URL-decoded before it is passed on; the video name is
                // passed as cut from the URL.
                PreviewPDFActivity.startForPreview(this, URLDecoder.decode(fileCompleteName, "UTF-8"), url);
            }
            //视频
            else if (fileFormat.equalsIgnoreCase("mp4") || fileFormat.equalsIgnoreCase("avi")
                    || fileFormat.equalsIgnoreCase("mov")) {
                VideoPlayerActivity.start(this, fileCompleteName, url);
            }
            //其他
            else {
                view.loadUrl(url);
            }
        } catch (Exception e) {
            // Any failure while parsing or decoding falls back to opening the link inside the
            // WebView.
            view.loadUrl(url);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here: it goes back in the page history when there is
        // history, otherwise doCommonBack() runs. The return expression below is true for the back
        // key either way, and only other keys reach super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                doCommonBack();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (mWebView != null) {
                mWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hides the WebView when a load fails; a later onPageFinished() makes it visible
            // again.
            view.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            doHyperlinks(view, url);
            // Returning true stops the WebView from following the link itself. doHyperlinks()
            // decides what happens instead, and it reloads non-media links through view.loadUrl().
            return true;
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mProgressBar != null) {
                // The bar reappears when progress restarts at 0 and hides at 100, so each load
                // shows its own bar. The null check guards a bar that is not bound.
                if (newProgress == 0) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }


    };

    @Override
    public void onJoinSuccess() {
        dismissLoadingDialog();
        TjxsLib.showToast("报名成功");
        // Posts a RecruitJoinedEvent through TjxsLib so other screens can learn that the user
        // joined.
        TjxsLib.eventPost(new RecruitJoinedEvent());
        flBtn.setVisibility(View.GONE);
        // The bean is updated in place before initData() runs again, so the strip switches to the
        // joined layout with the date range.
        mDataBean.setJoined(true);
        initData();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Only the message is shown; the button stays visible, so the user can try to join again.
        TjxsLib.showToast(e.getMessage());
    }
}
