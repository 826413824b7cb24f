/*
 * Shows the training overview as a tabbed pager with a search bar above it, and tells the pager
 * adapter whether the user holds a certificate. Tapping the search bar opens the shared search
 * screen tagged with superior 9. The chosen term comes back as a CommonSearchEvent on the event
 * bus. The clear button posts an empty event with the same tag, so setting and clearing the term
 * both go through onSearchEvent. A sticky RefreshCertsEvent is reduced to one boolean, which is
 * handed to the adapter.
 */
package com.zalnenor.tjxs.biz.train;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchParam;
import com.zalnenor.tjxs.biz.train.adapter.TrainSumViewPagerAdapter;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.event.RefreshCertsEvent;
import com.zalnenor.tjxs.http.model.response.TrainCertsResponse;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.widget.HackyViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 培训总览
 */
public class TrainSumFragment extends BaseFragment {

    @BindView(R.id.train_viewpager)
    HackyViewPager mViewPager;
    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;

    private TrainSumViewPagerAdapter mAdapter;
    /**
     * Last term received for superior 9. It starts empty, so the first search screen opens with no
     * preset text.
     */
    private String searchStr = "";

    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.fl_clear_search)
    FrameLayout fl_clear_search;


    @Override
    public int getLayout() {
        return R.layout.fragment_train_sum;
    }

    @Override
    public void initEventAndData() {
        initViewPager();
        // Registered once the pager exists, since the sticky certificates event arrives at once.
        // Registration here pairs with unregistration in onDestroyFragment. Both subscribers below
        // only fire between the two.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void onDestroyFragment() {
        super.onDestroyFragment();
        TjxsLib.eventUnRegister(this);
    }

    @OnClick({R.id.tv_search, R.id.tv_my_exam,R.id.fl_clear_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                BaseSearchParam param = new BaseSearchParam();
                param.setSuperior(9);
                param.setShowHistory(true);
                // Prefills the search screen with the term now shown, so the user edits it instead
                // of retyping it.
                param.setDefaultStr(searchStr);
                param.setHintStr("注：请输入考试项目/资料名称");
                BaseSearchActivity.start(getActivity(), param);
                break;
            case R.id.tv_my_exam:
                VerifyExamActivity.start(getActivity());
                break;
            case R.id.fl_clear_search:
                // Posts the reset instead of changing the views here, so onSearchEvent empties the
                // text and hides this button. Any other subscriber filtering on superior 9 gets
                // the same empty value.
                TjxsLib.eventPost(new CommonSearchEvent(9,""));
                break;
                default:break;
        }
    }

    private void initViewPager() {
        mAdapter = new TrainSumViewPagerAdapter(getChildFragmentManager());
        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // on every tab switch.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setLocked(true);
    }


    /**
     * Only forwards the flag to the adapter; mAdapter is set in initViewPager, which must run
     * first.
     */
    private void checkHasCert(boolean hasCert) {
        mAdapter.setHasCert(hasCert);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(CommonSearchEvent event) {
        // CommonSearchEvent is shared by several search screens (VerifyExamFragment listens for
        // 11), so only tag 9 is handled here.
        if (event != null && event.getSuperior() == 9) {
            searchStr = event.getValue();
            tv_search.setText(searchStr);
            // TextUtils.isEmpty treats null and "" alike, so the clear button is hidden whenever
            // there is no term.
            fl_clear_search.setVisibility(TextUtils.isEmpty(searchStr)?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Being sticky, the last posted certificate list is delivered as soon as the fragment
     * registers, not only on later posts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshCertsEvent(RefreshCertsEvent event) {
        if (event == null) {
            return;
        }
        // A null or empty list counts as no certificate.
        if (event.getDatas() == null || event.getDatas().size() == 0) {
            checkHasCert(false);
            return;
        }
        // The first entry with status 1 settles it. For example, statuses [0, 2, 1] give true at
        // the third entry, and [0, 2] fall through to false.
        for (TrainCertsResponse data : event.getDatas()) {
            if (data.getStatus() == 1) {
                checkHasCert(true);
                return;
            }
        }
        checkHasCert(false);
    }
}
