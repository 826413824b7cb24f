/*
 * Shows an order's acceptance standard in two tabs whose swiping is locked. The first tab loads
 * the first check report's URL in a web view fragment, and the second passes the raw JSON from the
 * "text" extra to a download fragment. initEventAndData parses the report list before the adapter
 * is set, and getItem reads that list when it builds tab 0.
 */
package com.zalnenor.tjxs.biz.order;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.ToolbarActivity;
import com.zalnenor.tjxs.biz.common.WebViewFragment;
import com.zalnenor.tjxs.biz.train.TrainDownLoadFragment;
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.widget.HackyViewPager;

import java.util.List;

/**
 * 工单的验收标准
 */
@SuppressLint("NonConstantResourceId")
public class OrderCheckNormalActivity extends ToolbarActivity {
    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    HackyViewPager mViewPager;

    List<OrderDetBean.CheckReport> checkReports;

    @Override
    public String getTitleText() {
        return "验收标准";
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_check_normal;
    }

    @Override
    public void initEventAndData() {
        String str = getIntent().getStringExtra("text");
        // Parsed with fastjson as an array of CheckReport; only index 0 is used later.
        checkReports = JSON.parseArray(str, OrderDetBean.CheckReport.class);
        // A limit of 3 is above the two pages, so both fragments stay alive once created.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        ///锁定移动
        mViewPager.setLocked(true);
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    // Only the first report's URL is shown, however many reports the list holds.
                    fragment = WebViewFragment.initWebViewFragment2(OrderCheckNormalActivity.this, checkReports.get(0).getUrl());
                    break;
                case 1:
                    // Reads the same extra again and passes the unparsed string, not the parsed
                    // list.
                    fragment = TrainDownLoadFragment.newInstance(getIntent().getStringExtra("text"));
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two cases in getItem and getPageTitle; any other position
            // would get null.
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    title = "验收标准";
                    break;
                case 1:
                    title = "相关文档";
                    break;
            }
            return title;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so the fragments are rebuilt.
            return POSITION_NONE;
        }
    }
}
