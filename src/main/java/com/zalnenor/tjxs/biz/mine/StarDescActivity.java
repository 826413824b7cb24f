/*
 * A page that shows one image loaded from a URL passed in by start, with a fixed title and a back
 * button.
 */
package com.zalnenor.tjxs.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

/**
 * 工程师等级说明（一张说明图）
 */
public class StarDescActivity extends BaseActivity {

    private static final String EXTRA_URL = "extra_url";

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_desc)
    ImageView iv_desc;

    /**
     * Open the page through this method so the URL is stored under EXTRA_URL and the enter
     * transition runs. A null url reaches ImageLoader as null.
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, StarDescActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_star_desc;
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("工程师等级");
        // The URL is read from the starting intent, so it is whatever start put there.
        ImageLoader.load(this, getIntent().getStringExtra(EXTRA_URL), iv_desc);
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }
}
