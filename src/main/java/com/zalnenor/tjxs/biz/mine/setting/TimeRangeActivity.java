/*
 * Shows a list of time configurations from the injected presenter that can be ticked, and sends
 * the ids of the ticked ones back through the same presenter. initEventAndData relies on
 * initInject having injected the presenter and attached this view, because it calls
 * getTimeConfiguration right away. The list arrives in setTimeConfiguration. Tapping a row toggles
 * that bean's chosen flag in place, and the confirm button gathers the chosen ids in
 * saveTimeRange. Both requests raise a loading dialog that showError or setTimeConfiguration
 * dismisses, and saveSuccess posts a refresh event and leaves.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.adapter.TimeRangeItem;
import com.zalnenor.tjxs.event.RefreshUserInfoEvent;
import com.zalnenor.tjxs.http.model.response.TimeConfigBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.TimeRangeContract;
import com.zalnenor.tjxs.presenter.impl.TimeRangePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TimeRangeActivity extends BaseActivity implements TimeRangeContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    /**
     * Holds the beans themselves, and the chosen flags live on those beans, so saveTimeRange reads
     * the selection straight from the adapter's data instead of from a separate set.
     */
    private RVAdapter<TimeConfigBean> mAdapter;

    @Inject
    TimeRangePresenterImpl mTimeRangePresenter;

    @Override
    public int getLayout() {
        return R.layout.activity_time_range;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TimeRangeActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mTimeRangePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.improve_work_time);

        tvTopRight.setText(R.string.sure);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new TimeRangeItem());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View itemView, int position) {
                // Flips the flag on the bean and redraws only that row; nothing is sent to the
                // presenter until the confirm button is pressed.
                TimeConfigBean item = mAdapter.getData(position);
                item.setChosen(!item.isChosen());
                mAdapter.notifyItemChanged(position);
            }
        });

        setTargetView(mRecyclerView);

        // The dialog stays up until setTimeConfiguration or showError dismisses it.
        showLoadingDialog();
        mTimeRangePresenter.getTimeConfiguration();

    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Releases the view attached in initInject, so attach and detach pair up across the
        // lifecycle.
        mTimeRangePresenter.detachView();
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                saveTimeRange();
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    /**
     * Collects ids of chosen beans in list order; with nothing chosen, an empty list is still
     * passed to the presenter, because there is no minimum on this side.
     */
    private void saveTimeRange() {
        List<TimeConfigBean> list = mAdapter.getDatas();
        List<Long> ids = new ArrayList<>();
        for (TimeConfigBean bean : list) {
            if (bean.isChosen()) {
                ids.add(Long.valueOf(bean.getId()));
            }
        }
        showLoadingDialog();
        mTimeRangePresenter.saveTimeRange(ids);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void setTimeConfiguration(List<TimeConfigBean> timeConfigBeans) {
        dismissLoadingDialog();
        // Null and empty lists both show the empty state and leave the adapter holding whatever it
        // had before, which on first load is nothing.
        if (timeConfigBeans == null || timeConfigBeans.size() == 0) {
            showEmptyError();
        } else {
            showContent();
            mAdapter.setDatas(timeConfigBeans);
        }
    }

    @Override
    public void saveSuccess() {
        // Posts RefreshUserInfoEvent before closing, so subscribers can reload user info once the
        // new range is saved.
        TjxsLib.eventPost(new RefreshUserInfoEvent());
        TjxsLib.showToast("保存成功");
        doCommonBack();
    }
}
