/*
 * Pager adapter for browsing images that builds one ImagePagerFragment per URL. Each page receives
 * its own URL and the same shared name. A null URL list reports zero pages, so the pager never
 * requests a page from getItem.
 */
package com.zalnenor.tjxs.biz.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalnenor.tjxs.biz.common.ImagePagerFragment;

import java.util.ArrayList;

/**
 * 图片浏览，每页一张图
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> mUrls;
    private String mName;

    public ImagePagerAdapter(FragmentManager fm, ArrayList<String> urls, String name) {
        super(fm);
        this.mUrls = urls;
        this.mName = name;
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePagerFragment.newInstance(mUrls.get(position), mName);
    }

    @Override
    public int getCount() {
        return mUrls == null ? 0 : mUrls.size();
    }
}
