/*
 * Shows the progress trace of one order in a pull-to-refresh list. start() passes the order number
 * as an extra. initEventAndData() builds the list, reads that number and asks the injected
 * presenter for traces behind a loading dialog; a pull gesture repeats the same request without
 * the dialog. The presenter answers through showOrderTraces() or showError(), and both dismiss the
 * dialog and call ViewUtil.setRefreshComplete.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.order.adapter.OrderProgressAdapter;
import com.zalnenor.tjxs.http.model.response.OrderProgressResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.OrderTracesContract;
import com.zalnenor.tjxs.presenter.impl.OrderTracesPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderProgressActivity extends BaseActivity implements OrderTracesContract.View {

	@Inject
	OrderTracesPresenterImpl mOrderTracesPresenter;

	@BindView(R.id.tv_top_title)
	TextView tv_top_title;

	@BindView(R.id.rcv_progress)
	RecyclerView mRecyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	private OrderProgressAdapter mAdapter;
	/**
	 * Backing list shared with mAdapter; on each result it is cleared and refilled in place rather
	 * than replaced.
	 */
	private List<BaseRecyclerData> list = new ArrayList<>();
	/**
	 * Order number from the intent extra. It stays 0 when there is no intent, and that value is
	 * still requested.
	 */
	private long mOrderNo;

	public static void start(Activity activity, long orderNo) {
		Intent intent = new Intent(activity, OrderProgressActivity.class);
		intent.putExtra("extra_order_no", orderNo);
		activity.startActivity(intent);
		inOverridePendingTransition(activity);
	}

	@Override
	public int getLayout() {
		return R.layout.activity_order_progress;
	}

	@Override
	public void initInject() {
		super.initInject();
		getActivityComponent().inject(this);
		mOrderTracesPresenter.attachView(this);
	}

	@Override
	public void initEventAndData() {
		tv_top_title.setText("工单进度");

		// Runs before the request so the adapter exists when showOrderTraces() arrives.
		initRecyclerView();

		Intent intent = getIntent();
		if (intent != null) {
			mOrderNo = intent.getLongExtra("extra_order_no", 0);
		}

		showLoadingDialog();
		mOrderTracesPresenter.getOrderTraces(mOrderNo);
	}

	@Override
	public void onDestroyActivity() {
		super.onDestroyActivity();
		mOrderTracesPresenter.detachView();
	}

	@OnClick(R.id.tv_top_back)
	public void onClick() {
		finish();
		outOverridePendingTransition(this);
	}

	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Each result replaces the whole list, so only pull-to-refresh is enabled and every
		// refresh reloads everything.
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				mOrderTracesPresenter.getOrderTraces(mOrderNo);
			}
		});
		mAdapter = new OrderProgressAdapter(this, list);
		mRecyclerView.setAdapter(mAdapter);
	}

	private void setRecyclerData(List<OrderProgressResponse> datas) {
		ViewUtil.setRefreshComplete(refreshLayout, true);

		// Clearing first means a refresh replaces the old rows instead of appending to them.
		list.clear();
		list.addAll(ListUtil.getData(datas));

		mAdapter.setData(list);
	}

	@Override
	public void showError(RxException e) {
		dismissLoadingDialog();
		// On failure the previous rows stay on screen; only the refresh state changes and a toast
		// is shown.
		ViewUtil.setRefreshComplete(refreshLayout, true);
		TjxsLib.showToast(e.getMessage());
	}

	@Override
	public void showOrderTraces(List<OrderProgressResponse> datas){
		dismissLoadingDialog();
		setRecyclerData(datas);
	}
}
