/*
 * Shows the project recruitment screen: a tab bar bound to a pager whose pages come from
 * RecruitPagerAdapter, filled with the status list that the presenter loads on start. initView()
 * runs before getStatus() so that showStatus() has an adapter to fill. A loading dialog covers the
 * request and is dismissed in both showStatus() and showError(). The top-right area opens the list
 * of joined projects.
 */
package com.zalnenor.tjxs.biz.mine.recruit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.mine.recruit.adapter.RecruitPagerAdapter;
import com.zalnenor.tjxs.http.model.response.RecruitStatusResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RecruitListStatusContract;
import com.zalnenor.tjxs.presenter.impl.RecruitListStatusPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.widget.HackyViewPager;

import java.util.List;

import javax.inject.Inject;

public class RecruitListActivity extends BaseActivity implements RecruitListStatusContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tablayout)
    XTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    HackyViewPager mViewPager;

    @Inject
    RecruitListStatusPresenterImpl mRecruitListStatusPresenter;

    private RecruitPagerAdapter mAdapter;


    public static void start(Activity activity) {
        Intent sIntent = new Intent(activity, RecruitListActivity.class);
        activity.startActivity(sIntent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_project_recruit;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // The presenter is attached before initEventAndData() issues getStatus(), and
        // onDestroyActivity() detaches it.
        mRecruitListStatusPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("项目招募");
        tvTopRight.setText("已加入");
        // Must come before the request so mAdapter exists when showStatus() arrives.
        initView();

        showLoadingDialog();
        mRecruitListStatusPresenter.getStatus();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecruitListStatusPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            // The click is bound to the ll_top_right container rather than to the tvTopRight text,
            // so the whole area responds.
            case R.id.ll_top_right:
                RecruitJoinedActivity.start(this);
                break;
        }
    }

    private void initView() {
        mAdapter = new RecruitPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mAdapter);
        mViewPager.setLocked(true);
        // The tab bar is linked to the pager after the adapter is set, so its tabs follow that
        // adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void showStatus(List<RecruitStatusResponse> datas) {
        dismissLoadingDialog();
        // A null or empty list leaves the adapter unchanged and only removes the dialog.
        if(datas != null && datas.size() != 0) {
            mAdapter.setDatas(datas);
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Errors are only shown as a toast; the tabs stay as they were, and there is no retry
        // here.
        TjxsLib.showToast(e.getMessage());
    }
}
