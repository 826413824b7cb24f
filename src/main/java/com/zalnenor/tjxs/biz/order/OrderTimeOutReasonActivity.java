/*
 * Lets the user choose why a visit to an order ran late and add a description, then saves it. The
 * caller passes the order number and any previously saved reason. initEventAndData fills the
 * description at once and requests the reason list; showTimeOutReason fills the grid and
 * preselects the saved reason by id. doOK checks that a reason is selected and, for reasons marked
 * required, that the description is not blank. A successful save posts OrderTimeOutReasonEvent and
 * goes back.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.order.adapter.OrderTimeOutAdapter;
import com.zalnenor.tjxs.event.OrderTimeOutReasonEvent;
import com.zalnenor.tjxs.http.model.response.OrderTimeOutReasonResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.presenter.contract.OrderTimeOutReasonContract;
import com.zalnenor.tjxs.presenter.impl.OrderTimeOutReasonPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * description: 超时原因
 */

public class OrderTimeOutReasonActivity extends BaseActivity implements OrderTimeOutReasonContract.View {

    /**
     * Intent key for the previously saved reason; the order number uses "extra_order_no".
     */
    private static final String EXTRA_BEAN = "extra_bean";
    @Inject
    OrderTimeOutReasonPresenterImpl mOrderTimeOutReasonPresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rcv_reason)
    RecyclerView rcvReason;
    @BindView(R.id.fl_desc)
    FrameLayout flDesc;
    @BindView(R.id.et_desc)
    EditText etDesc;
    private OrderTimeOutAdapter mAdapter;
    private long mOrderNo;
    /**
     * Null when no reason was saved before; then nothing is prefilled or preselected.
     */
    private OrderDetBean.TimeOutReasonBean mParam;

    /**
     * The bean is put as a Parcelable extra and read back with getParcelableExtra.
     */
    public static void start(Activity activity,long orderNo,OrderDetBean.TimeOutReasonBean bean) {
        Intent intent = new Intent(activity, OrderTimeOutReasonActivity.class);
        intent.putExtra("extra_order_no",orderNo);
        intent.putExtra(EXTRA_BEAN,bean);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_time_out_reason;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mOrderTimeOutReasonPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("上门超时原因");
        ViewUtil.filterEmoji(etDesc, 200);
        // The adapter must exist before the request, since showTimeOutReason writes into it.
        initRecyclerView();
        mOrderNo = getIntent().getLongExtra("extra_order_no",0);
        mParam = getIntent().getParcelableExtra(EXTRA_BEAN);
        if(mParam!=null){
            etDesc.setText(mParam.getDesc());
        }
        showLoadingDialog();
        mOrderTimeOutReasonPresenter.getTimeOutReason();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mOrderTimeOutReasonPresenter.detachView();
    }


    @OnClick({R.id.tv_top_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_ok:
                doOK();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        rcvReason.setLayoutManager(new GridLayoutManager(this,2));
        mAdapter = new OrderTimeOutAdapter(this);
        rcvReason.setAdapter(mAdapter);
    }

    /**
     * Sends the selected reason id with the trimmed description; an empty description is sent as
     * well when the reason does not require one.
     */
    private void doOK() {
        //判断是否选中
        if(mAdapter.getSelectReason()==null){
            TjxsLib.showToast("请选择超时原因");
            return;
        }
        //必填时判断说明是否为空
        if(mAdapter.getSelectReason().isRequired()){
            if(TextUtils.isEmpty(etDesc.getText().toString().trim())){
                TjxsLib.showToast("请填写超时说明");
                return;
            }
        }
        showLoadingDialog();
        mOrderTimeOutReasonPresenter.saveTimeOutReason(mOrderNo,mAdapter.getSelectReason().getId(),etDesc.getText().toString().trim());
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * Selects the row whose id equals the saved reason id; if several match, the last one stays
     * selected.
     */
    @Override
    public void showTimeOutReason(List<OrderTimeOutReasonResponse> datas) {
        dismissLoadingDialog();
        if(datas != null){
            // Sets the list before selecting a position so the position refers to loaded rows.
            mAdapter.setData(ListUtil.getData(datas));
            if(mParam!=null){
                for (int i = 0; i < datas.size(); i++) {
                    OrderTimeOutReasonResponse bean = datas.get(i);
                    if(bean.getId()==mParam.getTimeoutReasonId()){
                        mAdapter.setCurrentPos(i);
                    }
                }
            }
        }
    }

    /**
     * Posts the event so other screens can refresh, then leaves through the normal back path.
     */
    @Override
    public void doSaveTimeOutSuccess() {
        TjxsLib.eventPost(new OrderTimeOutReasonEvent());
        doCommonBack();
    }
}
