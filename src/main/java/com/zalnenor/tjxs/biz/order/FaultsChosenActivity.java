/*
 * Lets the user pick one fault entry for a service item and returns the choice through an event
 * rather than an activity result. start passes the service id, a parent id and isDesc.
 * initEventAndData reads them, sets the title from isDesc, builds the list and asks the injected
 * presenter for the entries, which come back through setRecyclerViewData or showError. A tap on an
 * entry's tv_content posts FaultChosenEvent with isDesc and that entry, then closes. Leaving by
 * the back key or the top back button posts FaultChosenEvent(true) instead.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.order.adapter.FaultChosenAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.FaultChosenEvent;
import com.zalnenor.tjxs.http.model.response.FaultChosenResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.FaultsChosenContract;
import com.zalnenor.tjxs.presenter.impl.FaultsChosenPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FaultsChosenActivity extends BaseActivity implements FaultsChosenContract.View{

    private static final String EXTRA_SERVICE_ID = "service_id";
    private static final String EXTRA_PARENT_ID = "parent_id";
    /**
     * isDesc chooses between the repair_desc and repair_locate titles and is copied into the event
     * sent on selection.
     */
    private static final String EXTRA_IS_DESC = "is_desc" ;

    public static void start(Activity from, long serviceId, long parentID,boolean isDesc) {
        Intent intent = new Intent(from, FaultsChosenActivity.class);
        intent.putExtra(EXTRA_SERVICE_ID, serviceId);
        intent.putExtra(EXTRA_PARENT_ID, parentID);
        intent.putExtra(EXTRA_IS_DESC, isDesc);
        from.startActivity(intent);
        inOverridePendingTransition(from);
    }

    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    FaultsChosenPresenterImpl mFaultsChosenPresenter;

    /**
     * serviceId and parentId default to 0 when the extras are missing and are passed unchanged to
     * getRecyclerViewData.
     */
    private long serviceId;
    private long parentId;
    private boolean isDesc;

    /**
     * The same list object is handed to the adapter, and setRecyclerViewData appends to it before
     * notifying the adapter.
     */
    private List<BaseRecyclerData> recyclerData;
    private FaultChosenAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_faults_chosen;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mFaultsChosenPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        isDesc = getIntent().getBooleanExtra(EXTRA_IS_DESC, false);
        serviceId = getIntent().getLongExtra(EXTRA_SERVICE_ID, 0);
        parentId = getIntent().getLongExtra(EXTRA_PARENT_ID, 0);
        tvTopTitle.setText(isDesc ? getString(R.string.repair_desc) : getString(R.string.repair_locate));


        setTargetView(mRecyclerView);
        recyclerData = new ArrayList<>();
        adapter = new FaultChosenAdapter(this, recyclerData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.tv_content:
                        TjxsLib.eventPost(new FaultChosenEvent(isDesc,
                                (FaultChosenResponse) bean.getData()));
                        finish();
                        outOverridePendingTransition(FaultsChosenActivity.this);
                        break;
                }
            }
        });


        showLoadingDialog();
        mFaultsChosenPresenter.getRecyclerViewData(serviceId, parentId);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mFaultsChosenPresenter.detachView();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // The network-error state is shown only when the failed request is the
        // /order/service/serviceItemFaults call and the code is HTTP_NET_ERROR; the toast appears
        // for every error.
        if (TextUtils.equals(e.getUrl(),"/order/service/serviceItemFaults") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
        }
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void setRecyclerViewData(List<FaultChosenResponse> datas) {
        dismissLoadingDialog();
        if (datas != null && datas.size() > 0) {
            // Appends rather than replaces, so a second successful call would add its entries
            // after the first; here the request is made once, from initEventAndData.
            recyclerData.addAll(ListUtil.getData(datas));
            adapter.notifyDataSetChanged();
        } else {
            showEmptyError();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is posted and then super handles the key as usual; other keys pass straight
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TjxsLib.eventPost(new FaultChosenEvent(true));
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_top_back})
    public void onViewClicked() {
        // Posts the same event as the back key, then closes with the exit transition, so both ways
        // out look alike to a listener.
        TjxsLib.eventPost(new FaultChosenEvent(true));
        finish();
        outOverridePendingTransition(this);
    }
}
