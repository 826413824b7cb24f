/*
 * Searches the service reports page by page and passes each result to the view. getReports wraps
 * the keyword and page number in a ReportParam and sends it to SERVICE_REPORTS. It runs the stream
 * through RxUtils.handleResult and rxSchedulerHelper, then reports to onRequestReportsSuccess or
 * showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.ReportParam;
import com.zalnenor.tjxs.http.model.response.ReportResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ServiceReportsContract;

import javax.inject.Inject;

/**
 * 功能：检查报告
 */

public class ServiceReportsPresenterImpl extends BasePresenterImpl<ServiceReportsContract.View>
        implements ServiceReportsContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public ServiceReportsPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getReports(String keyword, int currentPage) {
        // The third ReportParam argument is fixed at 10. keyword and currentPage are forwarded
        // unchanged, with no check for null or for the page's starting value.
        ReportParam param = new ReportParam(keyword, currentPage, 10);
        manager.getGsonHttpApi()
                .SERVICE_REPORTS(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ReportResponse>() {
                    @Override
                    public void onSuccess(ReportResponse response) {
                        // Each page is handed over as a separate response, and merging pages is
                        // left to the view.
                        if (mView != null) mView.onRequestReportsSuccess(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
