/*
 * Shows one shipment's carrier, tracking number, state and timeline, which an injected presenter
 * fetches when the fragment loads lazily. newInstance stores the LogisticTrace in the arguments,
 * and initInject injects the presenter and attaches this view. lazyLoad reads the argument and
 * asks the presenter for traces by shipper code and logistic code. The presenter answers through
 * setTraceData or showError, and the presenter is detached in onDestroyView.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.parts2.adapter.LogisticStatusItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.LogisticTraceResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.LogisticTrace;
import com.zalnenor.tjxs.presenter.contract.LogisticStatusContract;
import com.zalnenor.tjxs.presenter.impl.LogisticStatusPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.widget.LazyLoadFragment;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LogisticStatusFragment extends LazyLoadFragment implements LogisticStatusContract.View{
    @Inject
    LogisticStatusPresenterImpl mLogisticStatusPresenter;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_no)
    TextView tvLogisticsNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Assigned in lazyLoad before the request is made; setTraceData reads its brand name, logistic
     * code and address.
     */
    private LogisticTrace param;
    private RVAdapter<LogisticTraceResponse.TracesBean> mAdapter;

    public static LogisticStatusFragment newInstance(LogisticTrace param) {
        LogisticStatusFragment fragment = new LogisticStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("param", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_logistic_status;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection has to run before attachView, since mLogisticStatusPresenter stays null until
        // the component fills it.
        getFragmentComponent().inject(this);
        mLogisticStatusPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        setTargetView(mRecyclerView);
        initRecyclerView();
    }


    @Override
    protected void lazyLoad() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            param = bundle.getParcelable("param");
            // The loading dialog opened here is dismissed in both setTraceData and showError.
            showLoadingDialog();
            mLogisticStatusPresenter.getTraceData(param.getShipperCode(), param.getLogisticCode());
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLogisticStatusPresenter.detachView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RVAdapter<>(new LogisticStatusItem());
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // The network-error page appears only for a failure from the traces endpoint with
        // HTTP_NET_ERROR; the error message is shown as a toast in every case.
        if (TextUtils.equals(e.getUrl(), "/order/part/logistic/traces") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR){
            showNetError();
        }
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void setTraceData(LogisticTraceResponse response) {
        dismissLoadingDialog();
        tvStatus.setText(response.getStateName());
        tvLogisticsCompany.setText(param.getBrandName());
        tvLogisticsNo.setText(param.getLogisticCode());
        if (response.getTraces().size() > 0){
            showContent();
            List<LogisticTraceResponse.TracesBean> traces = response.getTraces();
            // Reverses the list in place, and the address row is then put at index 0; traces [A,
            // B, C] with an address become [address, C, B, A].
            Collections.reverse(traces);
            if (!TextUtils.isEmpty(param.getAddress())){
                LogisticTraceResponse.TracesBean bean = new LogisticTraceResponse.TracesBean();
                bean.setAcceptStation("[收货地址]" + param.getAddress());
                traces.add(0,bean);
            }
            // When the response state is the string "3", the first row is marked as chosen before
            // the data is set.
            if (TextUtils.equals(response.getState(), "3")){
                mAdapter.setSingleChosenPosition(0);
            }
            mAdapter.setDatas(traces);
        }else {
            showEmptyError("当前暂无轨迹信息~",0);
        }
    }
}
