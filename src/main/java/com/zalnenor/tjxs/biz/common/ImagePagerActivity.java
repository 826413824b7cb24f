/*
 * A full-screen image browser. Callers launch it through one of the start methods, which pack a
 * URL list, a starting index and an optional caption into the intent. initEventAndData reads these
 * back, hands the list and caption to ImagePagerAdapter and moves the pager to the requested page.
 * A "current/total" indicator appears only when there is more than one URL, and a page-change
 * listener keeps both the indicator and pagerPosition in step. The current page is written to the
 * saved state so a recreated activity reopens on the same image, and both opening and closing use
 * the fade transition.
 */
package com.zalnenor.tjxs.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.adapter.ImagePagerAdapter;
import com.zalnenor.tjxs.widget.HackyViewPager;

import java.util.ArrayList;

/**
 * 图片浏览界面
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * Key for the saved page index, read back in initEventAndData through mSavedInstanceState.
     */
    private static final String STATE_POSITION = "state_position";
    private static final String EXTRA_IMAGE_INDEX = "image_index";
    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_NAME = "extra_name";

    @BindView(R.id.vp_image_pager)
    HackyViewPager mViewPager;
    @BindView(R.id.tv_image_pager_indicator)
    TextView tv_indicator;
    private ImagePagerAdapter mAdapter;
    /**
     * Index to show at startup: the intent's index, replaced by the saved one after recreation,
     * and updated on every page change.
     */
    private int pagerPosition;
    private String name;

    /**
     * This variant sets no EXTRA_NAME, so getStringExtra later yields null and the adapter
     * receives a null caption.
     */
    public static void start(Activity context, ArrayList<String> imgUrls, int index) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, imgUrls);
        intent.putExtra(EXTRA_IMAGE_INDEX, index);
        context.startActivity(intent);
        fadeInOverridePendingTransition(context);
    }

    public static void start(Activity context, ArrayList<String> imgUrls, String name, int index) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, imgUrls);
        intent.putExtra(EXTRA_IMAGE_INDEX, index);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
        fadeInOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initEventAndData() {

        hideStatusBar();
        showStatusBarWhiteFont();

        // Falls back to the first page (0) when the caller supplied no index.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        name = getIntent().getStringExtra(EXTRA_NAME);
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls, name);
        mViewPager.setAdapter(mAdapter);

        // A null or one-element list hides the indicator; the adapter still receives the list,
        // even when it is null.
        if(urls != null && urls.size() > 1) {
            // Page numbers shown to the user are 1-based, so with 3 URLs the indicator starts as
            // 1/3.
            CharSequence text = getString(R.string.image_pager_indicator_str, 1, mViewPager
                    .getAdapter().getCount());
            tv_indicator.setText(text);
            // 更新下标
            mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int arg0) {
                    pagerPosition = arg0;
                    // arg0 is the 0-based page, so selecting the third of 3 pages shows 3/3.
                    CharSequence text = getString(R.string.image_pager_indicator_str, arg0 + 1,
                            mViewPager.getAdapter().getCount());
                    tv_indicator.setText(text);
                }
            });
        }else {
            tv_indicator.setVisibility(View.GONE);
        }

        // The saved position overrides the intent index. It is applied after the listener is
        // installed, so a page change made by setCurrentItem also updates the indicator.
        if (mSavedInstanceState != null) {
            pagerPosition = mSavedInstanceState.getInt(STATE_POSITION);
        }
        mViewPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the live pager position rather than pagerPosition, so the value saved is whatever
        // page is currently on screen.
        outState.putInt(STATE_POSITION, mViewPager.getCurrentItem());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity with the fade transition; the method returns false
        // for this key and for every other key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            fadeInOverridePendingTransition(this);
        }
        return false;
    }
}
