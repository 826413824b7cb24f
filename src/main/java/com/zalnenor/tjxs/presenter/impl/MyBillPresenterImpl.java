/*
 * Fetches one page of bill data for a MyBillContract view through MY_BILL. It follows the same
 * chain as the other presenters here: request, RxUtils.handleResult, rxSchedulerHelper, then a
 * callback that checks mView for null before handing the result to the view.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.MyBillResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.MyBillContract;

import javax.inject.Inject;

public class MyBillPresenterImpl extends BasePresenterImpl<MyBillContract.View> implements
        MyBillContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    /**
     * Takes both an Activity and the HttpManager, which Dagger fills in through
     * MyBillPresenterImpl_Factory.
     */
    @Inject
    public MyBillPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /**
     * The page number is forwarded untouched along with the fixed literal 10. Nothing here checks
     * its range, so page numbering is whatever MY_BILL accepts.
     */
    @Override
    public void getMyBill(int page) {
        manager.getGsonHttpApi()
                .MY_BILL(page, 10)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<MyBillResponse>() {
                    @Override
                    public void onSuccess(MyBillResponse data) {
                        if (mView != null)
                            mView.setBillData(data);
                    }

                    // Errors go to showError unchanged.
                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
