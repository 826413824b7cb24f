/*
 * Sends the device's longitude and latitude to the location-report endpoint and passes the outcome
 * to the attached view. The request goes through RxUtils.handleBaseResult and then
 * rxSchedulerHelper before it is subscribed. The subscriber keeps the whole BaseResponse so that
 * the server's message can be shown.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.LocReportParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.LocationReportContract;

import javax.inject.Inject;

public class LocationReportPresenterImpl extends BasePresenterImpl<LocationReportContract.View> implements LocationReportContract.Presenter {
    /**
     * HTTP entry point supplied by injection; each report uses its Gson-backed API.
     */
    private HttpManager manager;

    @Inject
    public LocationReportPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doLocationReport(double lon, double lat) {
        // Arguments go in longitude-then-latitude order to match the LocReportParam constructor.
        // On success the view gets only the response message, and on failure it gets the
        // RxException; each happens only while mView is non-null.
        manager.getGsonHttpApi().LOC_REPORT(new LocReportParam(lon, lat))
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.onLocationReportSuccess(response.getMsg());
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
