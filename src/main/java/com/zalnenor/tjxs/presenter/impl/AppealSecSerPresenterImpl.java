/*
 * Runs the two network calls behind the security-service appeal screen: fetching the list of
 * reasons to choose from, and submitting an application. Each method gets the Gson-based API from
 * the injected HttpManager. It passes the call through RxUtils.handleResult and then
 * RxUtils.rxSchedulerHelper. A BaseSubscriber then forwards either the typed result or an
 * RxException to the view. The methods keep no per-request state besides the manager and the view,
 * so they can be called in any order and more than once.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.SecSerApplyParam;
import com.zalnenor.tjxs.http.model.response.ApplySecResponse;
import com.zalnenor.tjxs.http.model.response.SecSerReasons;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.AppealSecSerContract;

import java.util.List;

import javax.inject.Inject;

public class AppealSecSerPresenterImpl
        extends BasePresenterImpl<AppealSecSerContract.View>
        implements AppealSecSerContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    /**
     * Receives both dependencies through injection; AppealSecSerPresenterImpl_Factory.get() calls
     * this constructor with one value from each of its providers.
     */
    @Inject
    public AppealSecSerPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getSecSerReasons() {
        // The reasons request takes no arguments, and the typed result after handleResult is a
        // List of SecSerReasons, which is handed to the view unchanged.
        manager.getGsonHttpApi()
                .SEC_SER_REASON()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<SecSerReasons>>() {
                    @Override
                    public void onSuccess(List<SecSerReasons> secSerReasons) {
                        // The view is read when the result arrives, not when the request starts,
                        // so a null view at that moment drops the result instead of throwing.
                        if (mView != null) {
                            mView.setSecSerReasons(secSerReasons);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void doApplyOption(SecSerApplyParam param) {
        // The param object is sent exactly as given. On success the parsed ApplySecResponse goes
        // to applySuccess; on failure the same showError path as the reasons call is used.
        manager.getGsonHttpApi()
                .SEC_SER_APPLY(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ApplySecResponse>() {
                    @Override
                    public void onSuccess(ApplySecResponse res) {
                        if (mView != null) {
                            mView.applySuccess(res);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }
}
