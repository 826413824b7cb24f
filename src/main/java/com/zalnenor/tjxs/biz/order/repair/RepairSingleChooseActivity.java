/*
 * Shows a list of service options of one kind, loaded through the presenter, and lets the user
 * pick one. The pick is posted to the rest of the app as an event, and the screen then closes.
 * start passes the kind as the "type" extra. initEventAndData reads it, builds the list and asks
 * the presenter for the options behind a loading dialog. The presenter answers with
 * setOrderServiceOptionsList or showError, and both dismiss that dialog. The presenter is attached
 * in initInject and detached when the activity is destroyed.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.order.adapter.SingleChooseItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.OrderServiceOptionsEvent;
import com.zalnenor.tjxs.http.model.response.OrderServiceOptions;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairSingleChooseContract;
import com.zalnenor.tjxs.presenter.impl.RepairSingleChoosePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.List;

import javax.inject.Inject;

public class RepairSingleChooseActivity extends BaseActivity implements RepairSingleChooseContract.View {

    @Inject
    RepairSingleChoosePresenterImpl mRepairSingleChoosePresenter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    private RVAdapter<OrderServiceOptions> mAdapter;
    /**
     * Kind of options to load, read from the "type" extra; it is 0 when the extra is missing, and
     * it is sent back unchanged in the selection event next to the chosen option.
     */
    private int type;

    public static void start(Activity context, int type) {
        Intent intent = new Intent(context, RepairSingleChooseActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_repair_single_choose;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRepairSingleChoosePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        type = getIntent().getIntExtra("type", 0);
        setTargetView(mRecyclerView);
        initRecyclerView();
        showLoadingDialog();
        mRepairSingleChoosePresenter.getOrderServiceOptions(type);
    }

    private void initRecyclerView() {
        mAdapter = new RVAdapter<>(new SingleChooseItem());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // The tapped row's option and the current type go into one event; finish() then
                // closes this screen right after the post.
                OrderServiceOptions options = mAdapter.getData(position);
                OrderServiceOptionsEvent event = new OrderServiceOptionsEvent();
                event.setType(type);
                event.setOptions(options);
                TjxsLib.eventPost(event);
                finish();
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRepairSingleChoosePresenter.detachView();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Only a network failure of the options request swaps the list for the net-error view;
        // every error, that one included, still shows its message as a toast.
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR &&
                TextUtils.equals(e.getUrl(), "/order/service/options")) {
            showNetError();
        }
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void setOrderServiceOptionsList(List<OrderServiceOptions> optionsList) {
        dismissLoadingDialog();
        mAdapter.setDatas(optionsList);
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }
}
