/*
 * Pager over the selected images that builds a SelectImgShowFragment for each path or URL in the
 * list it was given. getItemPosition always returns POSITION_NONE. So after the caller removes an
 * entry from that same list and calls notifyDataSetChanged, every existing page is dropped and
 * rebuilt from the current list.
 */
package com.zalnenor.tjxs.biz.common.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalnenor.tjxs.biz.common.SelectImgShowFragment;

import java.util.ArrayList;

/**
 * 已选图片浏览；持有调用方的列表，删除后 notifyDataSetChanged 重建各页
 */
public class SelectImgVpAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> mUrls;

    public SelectImgVpAdapter(FragmentManager fm, ArrayList<String> urls) {
        super(fm);
        this.mUrls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        return SelectImgShowFragment.newInstance(mUrls.get(position));
    }

    @Override
    public int getCount() {
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
