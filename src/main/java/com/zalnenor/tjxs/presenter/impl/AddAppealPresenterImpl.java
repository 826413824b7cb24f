/*
 * Sends a trace entry for an appeal to the server and tells the attached view how it went.
 * addTrace hands the TraceParam to the ADD_TRACE call of HttpManager's Gson API. It applies
 * RxUtils.handleResult and then RxUtils.rxSchedulerHelper, in that order, and subscribes with a
 * BaseSubscriber. That subscriber sends success to addTraceSuccess and failure to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.TraceParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.AddAppealContract;

import javax.inject.Inject;

/**
 * 描述	      申诉订单操作实现类
 */
public class AddAppealPresenterImpl extends BasePresenterImpl<AddAppealContract.View>
        implements AddAppealContract.Presenter {
    private Activity activity;

    @Inject
    public AddAppealPresenterImpl(Activity activity, HttpManager httpManager){
        this.activity = activity;
        this.manager = httpManager;
    }
    /**
     * Declared below the constructor but without an initializer, so the value the constructor
     * assigns is kept.
     */
    private HttpManager manager;
    @Override
    public void addTrace(TraceParam traceParam) {
        manager.getGsonHttpApi().ADD_TRACE(traceParam)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The reply arrives later, and the view may be gone by then, so both
                        // callbacks skip the call when mView is null.
                        if(mView != null){
                            mView.addTraceSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        if(mView != null){
                            mView.showError(ex);
                        }
                    }
                });
    }
}
