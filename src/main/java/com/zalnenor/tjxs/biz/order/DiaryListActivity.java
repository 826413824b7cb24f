/*
 * Lists the construction-diary entries of one order and opens each in a detail screen. The order
 * number comes from the extra_order_no extra. The injected presenter is attached in initInject,
 * asked for the list on every resume and detached on destroy. It reports back through
 * showDiaryList or showError, and whichever of those two arrives dismisses the loading dialog
 * shown at startup.
 */
package com.zalnenor.tjxs.biz.order;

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
import com.zalnenor.tjxs.biz.order.adapter.DiaryListView;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.OrderDiaryListResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.OrderDiaryListContract;
import com.zalnenor.tjxs.presenter.impl.OrderDiaryListPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.List;

import javax.inject.Inject;

public class DiaryListActivity extends BaseActivity implements OrderDiaryListContract.View {
    @Inject
    OrderDiaryListPresenterImpl mDiaryListPresenter;
    /**
     * Read once from the intent; it stays 0 when the extra is missing, and that 0 is then passed
     * to getDiaryList.
     */
    private long mOrderNo;
    private RVAdapter<OrderDiaryListResponse> mAdapter;

    public static void start(Activity activity,long orderNo){
        Intent intent=new Intent(activity,DiaryListActivity.class);
        intent.putExtra("extra_order_no",orderNo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rcv_diary)
    RecyclerView mRecyclerView;

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mDiaryListPresenter.attachView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_diary_list;
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("施工日志");

        mOrderNo = getIntent().getLongExtra("extra_order_no", 0);

        initView();
        showLoadingDialog();
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        // Fetching on each resume rather than once means the list is requested again when the user
        // comes back from a detail screen.
        mDiaryListPresenter.getDiaryList(mOrderNo);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mDiaryListPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back})
    public void onViewClicked() {
        doCommonBack();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new DiaryListView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                OrderDiaryListResponse bean = mAdapter.getData(position);
                // isViewOnly picks the screen: view-only entries open DiaryDetViewOnlyActivity and
                // the rest open DiaryDetActivity, and both receive the whole entry.
                if (bean.isViewOnly() ) {
                    DiaryDetViewOnlyActivity.start(DiaryListActivity.this,bean);
                } else {
                    DiaryDetActivity.start(DiaryListActivity.this, bean);
                }
            }
        });
    }

    private void setRcvData(List<OrderDiaryListResponse> datas) {
        // A null or empty result switches to the empty state without passing anything to the
        // adapter.
        if (datas == null || datas.size() == 0) {
            showEmptyError();
        } else {
            showContent();
            mAdapter.setDatas(datas);
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
        // The message is always toasted, but only a network error code also switches to the
        // network-error state.
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
        }
    }

    @Override
    public void showDiaryList(List<OrderDiaryListResponse> datas) {
        dismissLoadingDialog();
        setRcvData(datas);
    }
}
