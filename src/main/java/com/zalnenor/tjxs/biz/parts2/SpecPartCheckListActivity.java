/*
 * Shows the part-check entries for one order number and opens the detail screen for a tapped
 * entry. start puts orderNo into the intent, and initEventAndData reads it back, using 0 when the
 * extra is absent. initRecyclerView builds the list and immediately asks the injected presenter
 * for data. The presenter answers through setListData or showError. The presenter must already be
 * injected and attached in initInject before that request is made. It stays attached until
 * onDestroyActivity detaches it.
 */
package com.zalnenor.tjxs.biz.parts2;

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
import com.zalnenor.tjxs.biz.parts.PartCheckDtlActivity;
import com.zalnenor.tjxs.biz.parts.adapter.PartCheckListItem;
import com.zalnenor.tjxs.http.model.response.PartVerifyListBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.SpecPartCheckContract;
import com.zalnenor.tjxs.presenter.impl.SpecPartCheckPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.List;

import javax.inject.Inject;

public class SpecPartCheckListActivity extends BaseActivity implements SpecPartCheckContract.View {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Inject
    SpecPartCheckPresenterImpl mPartCheckPresenterImpl;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    private RVAdapter<PartVerifyListBean.DataBean> mListAdapter;
    private boolean isRefresh;
    private int page;
    /**
     * Order number taken from the launching intent; 0 if the "orderNo" extra was not supplied.
     */
    private long orderNo;

    /**
     * Launching through this method keeps the "orderNo" extra key in step with what
     * initEventAndData reads.
     */
    public static void start(Activity activity, long orderNo) {
        Intent intent = new Intent(activity, SpecPartCheckListActivity.class);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_spec_part_check;
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.part_check_title);
        orderNo = getIntent().getLongExtra("orderNo", 0);
        initRecyclerView();
        setTargetView(mRecyclerView);
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mPartCheckPresenterImpl.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPartCheckPresenterImpl.detachView();
    }

    private void initRecyclerView() {
        mListAdapter = new RVAdapter<>(new PartCheckListItem(mContext));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter rvAdapter, View view, int position) {
                // position indexes straight into the adapter's data list, which setListData
                // replaces as a whole, so the index matches the displayed row.
                PartVerifyListBean.DataBean dataBean = mListAdapter.getDatas().get(position);
                // Passes the tapped entry's applyId and id to the detail screen.
                PartCheckDtlActivity.start(SpecPartCheckListActivity.this, dataBean.getApplyId(), dataBean.getId());
            }
        });
        // The dialog shown here is dismissed by both setListData and showError, so every answer to
        // this request has to end in one of them.
        showLoadingDialog();
        mPartCheckPresenterImpl.getStatusAndData(orderNo);
    }
    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

    @Override
    public void setListData(List<PartVerifyListBean.DataBean> dataBeans) {
        dismissLoadingDialog();
        // dataBeans must not be null. An empty list shows the empty state without calling
        // setDatas, so the adapter keeps any rows it held before.
        if (dataBeans.size() > 0) {
            showContent();
            mListAdapter.setDatas(dataBeans);
        } else {
            showEmptyError();
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Only the error message is shown as a toast; the content or empty state is left
        // unchanged.
        TjxsLib.showToast(e.getMessage());
    }
}
