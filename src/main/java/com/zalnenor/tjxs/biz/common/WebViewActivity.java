/*
 * Hosts a web page in WebViewFragment inside fl_web, with the title and URL passed as string
 * extras by start. The fragment is created only for a non-empty URL; without one, the back button
 * simply finishes with the exit transition. When the fragment exists, both the toolbar back button
 * and hardware keys go to its onKeyDown, leaving back navigation to it.
 */
package com.zalnenor.tjxs.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;

/**
 * H5 web view
 */

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.fl_web)
    FrameLayout fl_web;

    private String mTitle;
    private String mUrl;
    private WebViewFragment mFragment;

    public static void start(Activity activity, @NonNull String title, @NonNull String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // These extra keys must match the ones initEventAndData reads.
        intent.putExtra("extra_h5_title", title);
        intent.putExtra("extra_h5_url", url);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public int getFragmentGroupId() {
        return R.id.fl_web;
    }

    @Override
    public void initEventAndData() {
        Intent intent = getIntent();
        if(intent != null) {
            mTitle = intent.getStringExtra("extra_h5_title");
            mUrl = intent.getStringExtra("extra_h5_url");

            tv_top_title.setText(mTitle);

            if(!TextUtils.isEmpty(mUrl)) {
                mFragment = WebViewFragment.initWebViewFragment(this, mUrl);
            }
        }
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        if (mFragment != null) {
            mFragment.onKeyDown(KeyEvent.KEYCODE_BACK);
        } else {
            finish();
            outOverridePendingTransition(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, not only back, goes to the fragment when present, and its return value
        // decides whether the event counts as handled.
        return mFragment != null ? mFragment.onKeyDown(keyCode) : super.onKeyDown(keyCode, event);
    }
}
