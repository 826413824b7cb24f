/*
 * Loads one page of bill entries for a user and billing type and gives the result to the view.
 * getMyBillDetail passes uid, makeoutType and page straight through and unwraps the reply with
 * RxUtils.handleResult. It calls setMonthData or showError only while mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.MyBillSubResp;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.MonthBillContract;

import javax.inject.Inject;

public class MonthBillPresenterImpl extends BasePresenterImpl<MonthBillContract.View> implements MonthBillContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public MonthBillPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getMyBillDetail(long uid, String makeoutType, int page) {
        // Page size is fixed at 10. Each requested page arrives as its own setMonthData call, and
        // nothing here merges pages.
        manager.getGsonHttpApi().BILL_SUBLIST(uid, makeoutType, page, 10)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<MyBillSubResp>() {
                    @Override
                    public void onSuccess(MyBillSubResp myBillSubResp) {
                        if (mView != null) {
                            mView.setMonthData(myBillSubResp);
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
