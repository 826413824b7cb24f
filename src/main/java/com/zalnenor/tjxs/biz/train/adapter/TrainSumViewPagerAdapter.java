/*
 * Supplies the tabs of the training summary pager, and hasCert decides which pages exist. When
 * hasCert is false there are two pages, exam and plan. When it is true there are four: exam,
 * material, plan and download. getItem and getPageTitle map positions the same way, and setHasCert
 * together with getItemPosition makes the pager rebuild its pages when the flag changes.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.biz.train.TrainDownLoadFragment;
import com.zalnenor.tjxs.biz.train.TrainExamFragment;
import com.zalnenor.tjxs.biz.train.TrainMaterialFragment;
import com.zalnenor.tjxs.biz.train.TrainPlanFragment;

public class TrainSumViewPagerAdapter extends FragmentStatePagerAdapter {
    private boolean hasCert = false;

    public void setHasCert(boolean hasCert) {
        this.hasCert = hasCert;
        notifyDataSetChanged();
    }

    public TrainSumViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Creates a new fragment whenever the pager needs one. Position 1 depends on hasCert, and any
     * position outside 0 to 3 returns null.
     */
    @Override
    public Fragment getItem(int position) {
        Log.d("MyTest", "触发方法");
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = TrainExamFragment.newInstance();
                break;
            case 1:
                if (hasCert) {
                    fragment = TrainMaterialFragment.newInstance(-1);
                } else {
                    fragment = TrainPlanFragment.newInstance();
                }
                break;
            case 2:
                fragment = TrainPlanFragment.newInstance();
                break;
            case 3:
                fragment = TrainDownLoadFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return hasCert?4:2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "考试项目";
                break;
            case 1:
                title = hasCert?"培训资料":"培训计划";
                break;
            case 2:
                title = "培训计划";
                break;
            case 3:
                title = "下载中心";
                break;
        }
        return title;
    }

    /**
     * Returning POSITION_NONE marks every existing page stale. After setHasCert calls
     * notifyDataSetChanged, the pager recreates its fragments, which lets page 1 switch between
     * plan and material.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
