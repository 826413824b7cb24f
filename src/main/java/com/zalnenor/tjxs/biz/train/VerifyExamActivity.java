/*
 * Lists the user's exams on three locked tabs, each a VerifyExamFragment built with its own type
 * code. There are two ways in. start opens the first tab. startForExamResult reuses an open
 * instance by posting a VerifyExamPositionEvent, and otherwise launches a new one with the wanted
 * tab index as an extra. The search icon opens the shared search screen tagged 11, which the tab
 * fragments filter on to reload their lists. Bus registration runs from initInject to
 * onDestroyActivity, so tab switches requested by events only work while the activity is alive.
 */
package com.zalnenor.tjxs.biz.train;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchParam;
import com.zalnenor.tjxs.event.VerifyExamPositionEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyExamActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ll_top_right)
    LinearLayout ll_top_right;
    @BindView(R.id.mViewPager)
    HackyViewPager mViewPager;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;


    /**
     * Carries the initial tab index; 0 when absent.
     */
    private static final String EXTRA_EXAM_RESULT = "extra_exam_result";

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VerifyExamActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * The app's activity tracking is checked first, so returning from an exam switches the tab of
     * the existing screen instead of stacking a second copy.
     */
    public static void startForExamResult(Activity activity,Boolean pass) {
        if (TjxsApp.getInstance().hasActivity(VerifyExamActivity.class)) {
            TjxsLib.eventPost(new VerifyExamPositionEvent(pass));
        } else {
            Intent intent = new Intent(activity, VerifyExamActivity.class);
            // A passed exam maps to index 2 (已通过) and a failed one to 1 (未通过), matching the tab
            // order built in initEventAndData.
            intent.putExtra(EXTRA_EXAM_RESULT,pass?2:1);
            activity.startActivity(intent);
        }
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registered during injection and paired with the unregister in onDestroyActivity.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_verify_exam;
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.ver_exam_title));
        ViewUtil.setRightIcon(this, tvTopRight, R.drawable.ver_exam_search);
        mViewPager.setLocked(true);
        // List order is tab order: position 0 holds type 1, position 1 type 3 and position 2 type
        // 2. The titles in getPageTitle follow the same order.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(VerifyExamFragment.newInstance(1));
        fragments.add(VerifyExamFragment.newInstance(3));
        fragments.add(VerifyExamFragment.newInstance(2));
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at three to match the size of the fragments list. Adding a tab means
                // changing both, plus the titles.
                return 3;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "未考试" : position == 1 ? "未通过" : "已通过";
            }
        });
        // Jumps without animation to the requested tab. For example, extra 2 opens 已通过, and a
        // plain start opens 未考试.
        mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_EXAM_RESULT,0),false);
        // The limit is larger than the page count, so no tab's view is destroyed. Each fragment
        // therefore keeps the bus registration it drops in onDestroyView, and still receives
        // search and exam events.
        mViewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                BaseSearchParam param = new BaseSearchParam();
                param.setHintStr(getString(R.string.search_exam_hint));
                // Tag 11 is what VerifyExamFragment.verifySearchEvent accepts. No default string
                // is set, so the box opens empty each time.
                param.setSuperior(11);
                param.setShowHistory(true);
                BaseSearchActivity.start(this, param);
                break;
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VerifyExamPosition(VerifyExamPositionEvent event) {
        if (event != null) {
            mViewPager.setCurrentItem(event.getPos(),false);
        }
    }
}
