/*
 * Supplies one guide fragment per image resource id, passing the image and its page index; the
 * page count is the array length, so the array must be non-null and its order is the page order.
 */
package com.zalnenor.tjxs.biz.splash.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnenor.tjxs.biz.splash.GuideFragment;

/**
 * 引导页
 */
public class GuideVpAdapter extends FragmentPagerAdapter {

    private Integer[] mImgs;

    public GuideVpAdapter(FragmentManager fm, Integer[] imgs) {
        super(fm);
        this.mImgs = imgs;
    }

    @Override
    public Fragment getItem(int position) {
        return GuideFragment.newInstance(mImgs[position], position);
    }

    @Override
    public int getCount() {
        return mImgs.length;
    }
}
