/*
 * Full-screen pager over a list of image paths, opened at a given index, with a title showing the
 * current page and total and a delete action. Deleting posts a SelectImgDeleteEvent carrying the
 * current index and path, removes that path from urls (the list handed to the pager adapter), and
 * goes back once the list is empty. The current position and urls are saved across recreation.
 */
package com.zalnenor.tjxs.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.adapter.SelectImgVpAdapter;
import com.zalnenor.tjxs.event.SelectImgDeleteEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.widget.HackyViewPager;

import java.util.ArrayList;

/**
 * 图片浏览
 */

public class SelectImgShowActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    @BindView(R.id.vp_image)
    HackyViewPager mViewPager;
    @BindView(R.id.tv_top_right)
    TextView tv_right;
    @BindView(R.id.tv_top_title)
    TextView tv_title;
    private ArrayList<String> urls;
    private static final String STATE_POSITION = "state_position";
    private static final String STATE_URLS = "state_urls";
    private int pagerPosition;
    private SelectImgVpAdapter mAdapter;

    public static void start(Activity activity, ArrayList<String> urls, int index) {
        Intent intent = new Intent(activity, SelectImgShowActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, urls);
        intent.putExtra(EXTRA_IMAGE_INDEX, index);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_img_show;
    }

    @Override
    public void initEventAndData() {
        tv_right.setText("删除");
        // On recreation the intent index is later overridden by the saved position, and urls come
        // from saved state instead of the intent.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        urls = mSavedInstanceState != null ? mSavedInstanceState.getStringArrayList(STATE_URLS)
                : getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        mAdapter = new SelectImgVpAdapter(getSupportFragmentManager(), urls);
        mViewPager.setAdapter(mAdapter);
        // The title starts at 1. The listener below is registered before setCurrentItem, so
        // opening at a nonzero index fires onPageSelected and corrects it.
        CharSequence text = getString(R.string.upload_img_indicator, 1, mViewPager.getAdapter().getCount());
        tv_title.setText(text);
        // 更新下标

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                pagerPosition = position;
                tv_title.setText(getString(R.string.upload_img_indicator, pagerPosition + 1, mViewPager.getAdapter().getCount()));
            }
        });

        if (mSavedInstanceState != null) {
            pagerPosition = mSavedInstanceState.getInt(STATE_POSITION);
            urls = mSavedInstanceState.getStringArrayList(STATE_URLS);
        }

        mViewPager.setCurrentItem(pagerPosition);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mViewPager.getCurrentItem());
        outState.putStringArrayList(STATE_URLS, urls);
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                // Guards against an empty list and against pagerPosition pointing past the end
                // after the last page was removed.
                if (urls.size() != 0 && pagerPosition < urls.size()) {
                    // Posted before the removal, so the event carries the path still at this
                    // index; the grid maps the index through onImgDelete.
                    TjxsLib.eventPost(new SelectImgDeleteEvent(pagerPosition, urls.get(pagerPosition)));
                    urls.remove(pagerPosition);
                    tv_title.setText(getString(R.string.upload_img_indicator, pagerPosition + 1, mViewPager.getAdapter().getCount()));
                    // 图片全部删除后返回上一页
                    if (urls.size() == 0) {
                        doCommonBack();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }


}
