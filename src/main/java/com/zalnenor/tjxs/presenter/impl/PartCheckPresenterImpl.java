/*
 * Loads a filtered, sorted page of verify records, and the list of statuses, for the
 * PartCheckContract.View. getPartList forwards its eight arguments plus two fixed values to
 * PART_VERIFY_LIST and passes the PartVerifyListBean to setListData. getPartStatus takes no input
 * and passes the list of PartVerityStatusBean to setStatusData. Each request has its own
 * subscriber, and the presenter keeps no shared state between them, so nothing here orders the two
 * calls.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.PartVerifyListBean;
import com.zalnenor.tjxs.http.model.response.PartVerityStatusBean;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartCheckContract;

import java.util.List;

import javax.inject.Inject;

public class PartCheckPresenterImpl extends BasePresenterImpl<PartCheckContract.View> implements PartCheckContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PartCheckPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /**
     * serviceIds is passed on as given, so a null or empty list reaches the API unchanged.
     */
    @Override
    public void getPartList(String keyword, int status,
                            long majorId, long minorId, long deviceTypeId,
                            List<Long> serviceIds, int sort, int page) {
        // The sort field is fixed to "ctime" and the value after page is fixed to 10, so callers
        // set only the sort value. For example, getPartList("", 1, 0, 0, 0, ids, 1, 1) sends
        // PART_VERIFY_LIST("", 1, 0, 0, 0, ids, "ctime", 1, 1, 10).
        manager.getGsonHttpApi()
                .PART_VERIFY_LIST(keyword, status, majorId, minorId, deviceTypeId, serviceIds, "ctime", sort, page, 10)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PartVerifyListBean>() {
                    @Override
                    public void onSuccess(PartVerifyListBean partVerifyListBean) {
                        if (mView != null)
                            mView.setListData(partVerifyListBean);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

    @Override
    public void getPartStatus() {
        manager.getGsonHttpApi()
                .PART_VERIFY_STATUS()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<PartVerityStatusBean>>() {
                    @Override
                    public void onSuccess(List<PartVerityStatusBean> partVerityStatusBeans) {
                        // A null mView drops the status list rather than throwing.
                        if (mView != null)
                            mView.setStatusData(partVerityStatusBeans);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

}
