/*
 * Feeds a ViewPager one RecruitListFragment per status entry. Each entry's key becomes the list id
 * and its value becomes the tab title.
 */
package com.zalnenor.tjxs.biz.mine.recruit.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalnenor.tjxs.biz.mine.recruit.RecruitListFragment;
import com.zalnenor.tjxs.http.model.response.RecruitStatusResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 招聘主页tab
 */
public class RecruitPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The adapter's own copy of the entries; setDatas replaces its contents but never the list
     * object itself.
     */
    private List<RecruitStatusResponse> list = new ArrayList<>();

    public RecruitPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Clears, copies, then notifies the pager so the page count and titles are read again.
     */
    public void setDatas(List<RecruitStatusResponse> data){
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; FragmentStatePagerAdapter decides when it needs one.
        return RecruitListFragment.newInstance(list.get(position).getKey());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getValue();
    }

}
