/*
 * Backs a tabbed ViewPager with one TicketFragment per RedTicketConfigBean. The bean's value
 * builds the page and its text is the tab title.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnenor.tjxs.biz.mine.redpacket.TicketFragment;
import com.zalnenor.tjxs.http.model.response.RedTicketConfigBean;

import java.util.List;

/**
 * 红包/代金券状态 tab，每个状态一页
 */
public class TicketPagerAdapter extends FragmentPagerAdapter {

    private List<RedTicketConfigBean> mList;

    public TicketPagerAdapter(FragmentManager fm, List<RedTicketConfigBean> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a fresh fragment from the value. FragmentPagerAdapter calls this only when no
        // fragment for the position is already held, so later list changes do not reach pages that
        // already exist.
        return TicketFragment.newInstance(mList.get(position).getValue());
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getText();
    }
}
