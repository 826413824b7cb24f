/*
 * Shows the review result of an order's appeal. The order number and history id come from the
 * launching Intent, a loading dialog is shown, and the injected presenter is asked for the appeal
 * detail; it answers through showOrderAppealDetail or showError. setData fills the list with the
 * response's trace entries and chooses the action buttons from its button type. Cancel asks for
 * confirmation, sends its own HTTP request and then reloads; an OrderCheckUpdateEvent from the
 * event bus also reloads. Event-bus registration and presenter attachment happen in initInject and
 * are undone in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.order.adapter.OrderAcceptResultAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.OrderCheckUpdateEvent;
import com.zalnenor.tjxs.http.model.response.OrderAppealDetailResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderCheckDetailContract;
import com.zalnenor.tjxs.presenter.impl.OrderCheckDetailPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.utils.ListUtil;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class OrderAcceptResultActivity extends BaseActivity implements OrderCheckDetailContract.View {
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_complain)
    TextView tv_complain;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_re_upload)
    TextView tv_re_upload;
    @BindView(R.id.tv_modify)
    TextView tv_modify;
    @BindView(R.id.tv_out_time)
    TextView tv_out_time;
    @BindView(R.id.fl_complain)
    View fl_complain;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    /**
     * Set by Dagger in initInject; it must be attached before initEventAndData sends the first
     * request.
     */
    @Inject
    OrderCheckDetailPresenterImpl mOrderCheckDetailPresenter;
    private OrderAcceptResultAdapter mAdapter;
    /**
     * The order number uses the literal key "extra_order_no", so start and initEventAndData must
     * use the same keys.
     */
    private static final String EXTRA_HISTORY_ID = "historyId";
    private long mOrderNo;
    private long mHistoryId;

    /**
     * Puts both ids in the Intent as long extras, starts the screen, then applies the transition
     * from inOverridePendingTransition.
     */
    public static void start(Activity activity, long orderNo, long historyId) {
        Intent intent = new Intent(activity, OrderAcceptResultActivity.class);
        intent.putExtra("extra_order_no", orderNo);
        intent.putExtra(EXTRA_HISTORY_ID, historyId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_accpet_result;
    }

    @Override
    public void initInject() {
        super.initInject();
        TjxsLib.eventRegister(this);
        // Injection must come before attachView, or the presenter field is still null.
        getActivityComponent().inject(this);
        mOrderCheckDetailPresenter.attachView(this);
    }


    @Override
    public void initEventAndData() {
        setTargetView(mRecyclerView);
        // A missing Intent or extra gives 0, and the detail request is still sent with that 0.
        mOrderNo = getIntent() == null ? 0 : getIntent().getLongExtra("extra_order_no", 0);
        mHistoryId = getIntent() == null ? 0 : getIntent().getLongExtra(EXTRA_HISTORY_ID, 0);
        tv_top_title.setText("工单审核结果");
        tv_orderNo.setText(String.valueOf(mOrderNo));
        initRecyclerView();
        // Dismissed again in showOrderAppealDetail or showError, whichever the presenter calls.
        showLoadingDialog();
        mOrderCheckDetailPresenter.getOrderAppealDetail(mOrderNo, mHistoryId);

    }


    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Matches the register call in initInject, so no OrderCheckUpdateEvent reaches this screen
        // after it is destroyed.
        TjxsLib.eventUnRegister(this);
        mOrderCheckDetailPresenter.detachView();
    }

    @OnClick({R.id.ll_orderNo, R.id.tv_re_upload, R.id.tv_modify, R.id.tv_complain, R.id.tv_top_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_orderNo:
                // If an OrderDetActivity is already open, this goes back to it rather than
                // stacking another copy.
                if (TjxsApp.getInstance().hasActivity(OrderDetActivity.class)) {
                    doCommonBack();
                } else {
                    OrderDetActivity.start(OrderAcceptResultActivity.this, mOrderNo);
                }
                break;
            // Both buttons open OrderComplainActivity in edit mode with the id, reason and images
            // of the first trace entry; nothing happens before a response has arrived.
            case R.id.tv_complain:
            case R.id.tv_modify:
                if (mResponse != null) {
                    OrderAppealDetailResponse.TraceBean traceBean = mResponse.getTrace().get(0);
                    OrderComplainActivity.startForEdit(this, traceBean.getId(), mOrderNo, traceBean.getAppealReason(),
                            traceBean.getAppealImgList());
                }
                break;
            case R.id.tv_re_upload:
                RepairListActivity.start(this, mOrderNo, false);
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_cancel:
                doCancel();
                break;
        }
    }

    void doCancel() {
        // Only the positive button sends the cancel request.
        DialogMgr.with(this).setType(1).setTitle("是否确认取消申诉")
                .setPositive(getString(R.string.myinfo_dialog_ensure))
                .setNegative(getString(R.string.myinfo_dialog_cancel))
                .setTouchOutSide(true)
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        // Capacity 1, since the request carries only the order number.
                        HashMap<String, Object> param = new HashMap<>(1);
                        param.put("orderNo", mOrderNo);
                        // On success it shows the loading dialog and requests the detail again so
                        // the buttons match the new state; on failure it only shows the error
                        // message.
                        HttpManager.getInstance().getGsonHttpApi().ORDER_CHECK_CANCEL(param)
                                .compose(RxUtils.handleResult())
                                .compose(RxUtils.rxSchedulerHelper())
                                .subscribe(new BaseSubscriber<OrderAppealDetailResponse>() {
                                    @Override
                                    public void onSuccess(OrderAppealDetailResponse response) {
                                        showLoadingDialog();
                                        TjxsLib.showToast("取消成功");
                                        mOrderCheckDetailPresenter.getOrderAppealDetail(mOrderNo, mHistoryId);
                                    }

                                    @Override
                                    public void onFailed(RxException e) {
                                        TjxsLib.showToast(e.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onNegative() {

                    }
                }).create();
    }

    public void doModify() {

    }

    /**
     * Vertical list; item clicks are handled only for the complaint image view, which opens the
     * image pager at index 0 with that entry's images.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderAcceptResultAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.cv_complain_img:
                        // Assumes each list item wraps a TraceBean.
                        OrderAppealDetailResponse.TraceBean trace = (OrderAppealDetailResponse.TraceBean) mAdapter.getData(position).getData();
                        ImagePagerActivity.start(OrderAcceptResultActivity.this, trace.getAppealImgList(), 0);
                        break;

                }
            }
        });
    }

    /**
     * Latest appeal detail, null until the first response; the complain and modify clicks check
     * it.
     */
    private OrderAppealDetailResponse mResponse;

    private void setData() {
        // With no response or no trace entries the empty state shows and the whole action bar is
        // hidden.
        if (mResponse == null || mResponse.getTrace().size() == 0) {
            showEmptyError();
            fl_complain.setVisibility(View.GONE);
        } else {
            showContent();
            mAdapter.setData(ListUtil.getData(mResponse.getTrace()));
            // Button type 1 shows complain, 2 shows cancel and modify, 3 shows the out-time text;
            // any other value hides all four. Example: type 2 leaves complain and out-time gone,
            // and cancel and modify visible.
            tv_complain.setVisibility(mResponse.getButtonType() == 1 ? View.VISIBLE : View.GONE);
            tv_cancel.setVisibility(mResponse.getButtonType() == 2 ? View.VISIBLE : View.GONE);
            tv_modify.setVisibility(mResponse.getButtonType() == 2 ? View.VISIBLE : View.GONE);
            tv_out_time.setVisibility(mResponse.getButtonType() == 3 ? View.VISIBLE : View.GONE);
            // Hidden only when complain, cancel and out-time are all gone; tv_modify is not
            // checked, but it is only shown together with tv_cancel.
            fl_complain.setVisibility(tv_complain.getVisibility() == View.GONE
                    && tv_cancel.getVisibility() == View.GONE && tv_out_time.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            // Re-upload depends only on the writable flag, not on the button type.
            tv_re_upload.setVisibility(mResponse.isRecordWritable() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(RxException e) {
        // Every error shows a toast; the full-page network error is shown only when the detail
        // request itself failed.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR && e.getUrl().equals("/order/check/detail")) {
            fl_complain.setVisibility(View.GONE);
            showNetError();
        }
    }

    /**
     * 重新申诉 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCheckUpdateEvent(OrderCheckUpdateEvent event) {
        // Reloads without the loading dialog; the result still comes back through
        // showOrderAppealDetail.
        mOrderCheckDetailPresenter.getOrderAppealDetail(mOrderNo, mHistoryId);
    }

    /**
     * 工单申诉详情
     *
     * @param response
     */
    @Override
    public void showOrderAppealDetail(OrderAppealDetailResponse response) {
        dismissLoadingDialog();
        // Stored before setData, because setData and the click handlers read this field.
        mResponse = response;
        setData();
    }

}
