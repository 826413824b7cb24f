/*
 * Shows a titled web page from intent extras by placing a WebViewFragment in the R.id.fl
 * container, and offers sharing when the page URL carries share=1. The share button asks the
 * banner presenter for share data using the key and url query parameters of the page URL. The
 * reply comes back through getShareParamSuccess or showError, which close the loading dialog; on
 * success a ShareBean is handed to the share presenter. Both presenters are attached in initInject
 * and detached in onDestroyActivity, and back presses from the key and the title button go to the
 * fragment first.
 */
package com.zalnenor.tjxs.biz.homepage;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.WebViewFragment;
import com.zalnenor.tjxs.http.model.response.ShareParamResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.ShareBean;
import com.zalnenor.tjxs.presenter.contract.BannerWebContract;
import com.zalnenor.tjxs.presenter.contract.ShareContract;
import com.zalnenor.tjxs.presenter.impl.BannerWebPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SharePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import javax.inject.Inject;

import okhttp3.HttpUrl;

public class BannerWebActivity extends BaseActivity implements BannerWebContract.View, ShareContract.View {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.fl)
    FrameLayout fl_web;

    @Inject
    BannerWebPresenterImpl mBannerWebPresenter;
    @Inject
    SharePresenterImpl mSharePresenterImpl;

    private WebViewFragment mFragment;
    private String mTitle;
    private String mUrl;

    public static void start(Activity activity, @NonNull String title, @NonNull String url) {
        Intent intent = new Intent(activity, BannerWebActivity.class);
        intent.putExtra("extra_h5_title", title);
        intent.putExtra("extra_h5_url", url);
        activity.startActivity(intent);
        // The enter transition is played right after the activity is started.
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_banner_web;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mBannerWebPresenter.attachView(this);
        mSharePresenterImpl.attachView(this);
    }

    @Override
    public int getFragmentGroupId() {
        // WebViewFragment.initWebViewFragment reads this as its container, so it must stay
        // non-zero.
        return R.id.fl;
    }

    @Override
    public void initEventAndData() {
        Intent intent = getIntent();
        if (intent != null) {
            mTitle = intent.getStringExtra("extra_h5_title");
            mUrl = intent.getStringExtra("extra_h5_url");
            tv_top_title.setText(mTitle);
            // With an empty URL no fragment is created, and back presses then fall through to
            // finish.
            if (!TextUtils.isEmpty(mUrl)) {
                mFragment = WebViewFragment.initWebViewFragment(this, mUrl);
                // HttpUrl.parse returns null for anything that is not an http or https URL, so the
                // share icon appears only for such URLs whose share parameter is exactly "1".
                HttpUrl httpUrl = HttpUrl.parse(mUrl);
                if (httpUrl != null) {
                    String share = httpUrl.queryParameter("share");
                    if (TextUtils.equals("1", share)) {//待分享
                        ViewUtil.setRightIcon(this, tv_top_right, R.drawable.share);
                    }
                }


            }
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mBannerWebPresenter.detachView();
        mSharePresenterImpl.detachView();
    }

    @OnClick({R.id.tv_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doBack();
                break;
            case R.id.tv_top_right:
                // The dialog is closed in showError or getShareParamSuccess once the presenter
                // answers.
                showLoadingDialog();
                getShareParam(mUrl);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once the fragment exists every key goes to it, and its false for keys other than back is
        // returned without calling super.
        return mFragment != null ? mFragment.onKeyDown(keyCode) : super.onKeyDown(keyCode, event);
    }

    private void doBack() {
        // The result is ignored because the fragment either steps back in history or finishes the
        // activity itself.
        if (mFragment != null) mFragment.onKeyDown(KeyEvent.KEYCODE_BACK);
        else {
            finish();
            outOverridePendingTransition(this);
        }
    }

    /**
     * The url argument is replaced by the page's own url query parameter: a page query of
     * "key=k1&url=x" sends ("x", "k1") to the presenter. A missing parameter arrives as null.
     */
    private void getShareParam(String url) {
        if (!TextUtils.isEmpty(url)) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl != null) {
                String key = httpUrl.queryParameter("key");
                url = httpUrl.queryParameter("url");
                mBannerWebPresenter.getShareParam(url, key);
            }
        }


    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void getShareParamSuccess(ShareParamResponse bean) {
        dismissLoadingDialog();
        ShareBean shareBean = new ShareBean(this);
        shareBean.setUrl(bean.getUrl());
        shareBean.setTitle(bean.getTitle());
        shareBean.setDescription(bean.getDesc());
        // The thumbnail is set only when the response has a non-empty logo.
        if (!TextUtils.isEmpty(bean.getLogo())) {
            shareBean.setThumb(bean.getLogo());
        }
        mSharePresenterImpl.showShareWithDisplay(shareBean);
    }

    @Override
    public void onShareSuccess(SHARE_MEDIA platform, int code, long param2) {

    }

    @Override
    public void onShareFailed(SHARE_MEDIA platform, Throwable err) {

    }

    @Override
    public void onShareCancel(SHARE_MEDIA platform) {

    }
}
