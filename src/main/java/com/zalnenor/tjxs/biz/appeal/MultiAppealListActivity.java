/*
 * Lists the several complaints filed against one order. The first list comes from the launching
 * intent. Pull-to-refresh fetches it again through the presenter using the stored order number,
 * and results come back through showOrderComplains or showError. Items are wrapped as
 * BaseRecyclerData, and an empty result is replaced by a single empty-state row so the list never
 * appears blank. Tapping an item's sum area opens that complaint's detail page.
 */
package com.zalnenor.tjxs.biz.appeal;

import android.app.Activity;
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
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.appeal.adapter.AppealListContentAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.ComplainsBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.OrderEmptyBean;
import com.zalnenor.tjxs.presenter.contract.OrderComplainsContract;
import com.zalnenor.tjxs.presenter.impl.OrderComplainsPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @说明 投诉申报多个投诉列表页
 */
public class MultiAppealListActivity extends BaseActivity implements OrderComplainsContract.View {

    private static final String EXTRA_COMPLAINS = "extra_complains";

    /**
     * Defaults to 0 when the extra is missing. Every refresh request uses this value.
     */
    private long mOrderNo;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.refresh_multi_appeal_list)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rcv_multi_appeal_list)
    RecyclerView mRecyclerView;

    @Inject
    OrderComplainsPresenterImpl mOrderComplainsPresenter;

    private List<BaseRecyclerData> list = new ArrayList<>();

    private AppealListContentAdapter mAdapter;

    public static void start(Activity activity, long orderNo, ArrayList<ComplainsBean> bean) {
        Intent starter = new Intent(activity, MultiAppealListActivity.class);
        // This literal key must match the one read back in initEventAndData.
        starter.putExtra("extra_order_no", orderNo);
        starter.putParcelableArrayListExtra(EXTRA_COMPLAINS, bean);
        activity.startActivity(starter);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_multi_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mOrderComplainsPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.appeal_list_title));

        Intent intent = getIntent();
        if (intent != null) {
            mOrderNo = intent.getLongExtra("extra_order_no", 0);
            List<ComplainsBean> mComplains = intent.getParcelableArrayListExtra(EXTRA_COMPLAINS);

            // The recycler is set up first because initData does nothing while mAdapter is null.
            initRecyclerView();
            initData(mComplains);
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mOrderComplainsPresenter.detachView();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        finish();
        outOverridePendingTransition(this);
    }

    private void initRecyclerView() {
        // Only pull-to-refresh is enabled. Load-more is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mOrderComplainsPresenter.getOrderComplains(mOrderNo);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new AppealListContentAdapter(this, list, true);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.fl_sum:
                        // The type check skips empty-state rows, whose data is an OrderEmptyBean.
                        if (bean.getData() instanceof ComplainsBean) {
                            AppealDtlActivity.start(MultiAppealListActivity.this, ((ComplainsBean) bean.getData()).getComplainNo(), false);
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData(List<ComplainsBean> data) {
        if (mAdapter != null) {
            // Both branches clear the list. The empty branch leaves the adapter update to
            // checkListSize, which adds the placeholder row.
            if (data == null || data.size() == 0) {
                list.clear();
                checkListSize();
            } else {
                list.clear();
                list.addAll(ListUtil.getData(data, 1));
                mAdapter.setData(list);
                checkListSize();
            }
        }
    }

    private void checkListSize() {
        // An empty list gets one placeholder row. For example, a refresh that returns 0 complaints
        // leaves exactly one item shown.
        if (list.size() == 0) {
            list.add(new BaseRecyclerData(new OrderEmptyBean(0, 0), 2));
            mAdapter.setData(list);
        }
    }

    @Override
    public void showError(RxException e) {
        // Stops the refresh spinner on any error.
        mRefreshLayout.finishRefresh();
        TjxsLib.showToast(e.getMessage());
        // The list is replaced only for a network error from the complains endpoint, and then with
        // a different empty-state row than checkListSize uses. Other errors keep the current list.
        switch (e.getUrl()) {
            case "/complain/order/complains":
                if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
                    list.clear();
                    list.add(new BaseRecyclerData(new OrderEmptyBean(1, 0)
                            , 2));
                    if (mAdapter != null) {
                        mAdapter.setData(list);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showOrderComplains(ArrayList<ComplainsBean> datas) {
        // Refresh results go through the same initData path as the intent data, including the
        // empty-state handling.
        mRefreshLayout.finishRefresh();
        initData(datas);
    }
}
