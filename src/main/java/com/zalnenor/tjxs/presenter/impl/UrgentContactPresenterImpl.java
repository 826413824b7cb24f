/*
 * Fetches urgent contacts with a parameterless request and hands the response, or the error, to
 * the attached view. The call goes through RxUtils.handleResult and RxUtils.rxSchedulerHelper
 * before BaseSubscriber routes it.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.UrgentContactResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.UrgentContactContract;

import javax.inject.Inject;

public class UrgentContactPresenterImpl
        extends BasePresenterImpl<UrgentContactContract.View>
        implements UrgentContactContract.Presenter {

    private HttpManager manager;

    @Inject
    public UrgentContactPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getUrgentContact() {
        manager.getGsonHttpApi()
                .USER_URGENTCONTACT_URGENTCONTACTS()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<UrgentContactResponse>() {
                    @Override
                    public void onSuccess(UrgentContactResponse info) {
                        if (mView != null) {
                            mView.showUrgentContact(info);
                        }
                    }

                    @Override
                    public void onFailed(RxException error) {
                        if (mView != null) {
                            mView.showError(error);
                        }
                    }
                });
    }
}
