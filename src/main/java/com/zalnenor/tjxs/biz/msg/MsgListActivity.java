/*
 * Message-center screen listing message categories in a pull-to-refresh list. Every resume starts
 * an auto refresh, whose listener asks the injected presenter for the categories. The presenter
 * answers through showMsgTypeList or showError, which stop the refresh animation and switch the
 * list between content, empty and network-error states. mDataList holds the rows that item clicks
 * index; tapping a category opens MsgSecListActivity with that category's id, type, name and two
 * icon URLs.
 */
package com.zalnenor.tjxs.biz.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.msg.adapter.MsgListView;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.MsgTypeResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.MsgTypesContract;
import com.zalnenor.tjxs.presenter.impl.MsgTypesPresenterImpl;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MsgListActivity extends BaseActivity implements MsgTypesContract.View {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Inject
    MsgListView mMsgListView;
    @Inject
    MsgTypesPresenterImpl mMsgTypesPresenter;

    private RVAdapter<MsgTypeResponse> mAdapter;
    private List<MsgTypeResponse> mDataList = new ArrayList<>();

    /**
     * Accepts any Context. Android will not start an activity from a non-activity context unless
     * FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case. The enter transition
     * is applied only when there is an Activity to apply it to.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, MsgListActivity.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            inOverridePendingTransition((Activity) activity);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must run before attachView, because the presenter field stays null until the
        // component fills it.
        getActivityComponent().inject(this);
        mMsgTypesPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("消息中心");
        setTargetView(mRecyclerView);
        initRecyclerView();
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        // Runs on every resume, not only the first, so the categories are reloaded each time the
        // user returns to this screen. The refresh reaches requsetData through the
        // OnRefreshListener set in initRecyclerView.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mMsgTypesPresenter.detachView();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

    private void initRecyclerView() {
        // Categories arrive as one list, so only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requsetData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(mMsgListView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // The position indexes mDataList, the list handed to the adapter in setData.
                MsgTypeResponse bean = mDataList.get(position);
                // The icon object is required because both of its URLs go into the @NonNull icon
                // parameters of MsgSecListActivity.start. By that method's parameter order,
                // default_1 becomes the unread icon and default_0 the read icon. Tapping a row
                // without an icon does nothing.
                if (bean != null && bean.getIcon() != null) {
                    MsgSecListActivity.start(MsgListActivity.this,
                            bean.getId(), bean.getType(), bean.getName(),
                            bean.getIcon().getDefault_1(), bean.getIcon().getDefault_0());
                }
            }
        });
    }

    private void requsetData() {
        mMsgTypesPresenter.getMsgTypes();
    }

    private void setData(List<MsgTypeResponse> datas) {
        // Null and empty are handled the same way: the empty view is shown and the held rows are
        // cleared.
        if (datas == null || datas.size() == 0) {
            showEmptyError();
            mDataList.clear();
        } else {
            showContent();
            // Clear followed by addAll keeps mDataList the same object, so the click listener
            // always reads the current rows.
            mDataList.clear();
            mDataList.addAll(datas);
            mAdapter.setDatas(mDataList);
        }
    }

    @Override
    public void showError(RxException e) {
        // Every failure stops the refresh animation. Only a network error on the category request
        // swaps in the network-error view and drops the rows; any other error leaves the current
        // content on screen.
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(mRefreshLayout, true);
        if (e.getUrl().equals("/article/categories") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
            mDataList.clear();
        }
    }

    @Override
    public void showMsgTypeList(List<MsgTypeResponse> list) {
        ViewUtil.setRefreshComplete(mRefreshLayout, true);
        setData(list);
    }
}
