/*
 * Handles two server calls for the parts appeal screen and sends each result to the attached view.
 * addPart sends a PartAddParam to PART_ADD and passes the AppealPartSuccessResponse to
 * addPartSuccess. getDefaultAddress calls ADDRESS_DEFAULT and passes the AddressParam to
 * setDefaultAddressMsg. Both calls go through RxUtils.handleResult and then
 * RxUtils.rxSchedulerHelper before subscribing, and both send failures to showError. Each call
 * starts its own subscription. Nothing in this class makes one call wait for the other, so the
 * view must handle their replies in any order.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.AddressParam;
import com.zalnenor.tjxs.http.model.requestparam.PartAddParam;
import com.zalnenor.tjxs.http.model.response.AppealPartSuccessResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.AppealPartContract;

import javax.inject.Inject;

/**
 * 描述	      申诉配件操作实现类
 */
public class AppealPartPresenterImpl extends BasePresenterImpl<AppealPartContract.View>
        implements AppealPartContract.Presenter {
    private Activity activity;

    @Inject
    public AppealPartPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /**
     * Declared below the constructor with no initializer, so it keeps the HttpManager passed in as
     * the constructor parameter manager.
     */
    private HttpManager manager;

    @Override
    public void addPart(PartAddParam partAddParam) {
        // The request object is sent as received; any validation of the part data happens outside
        // this method.
        manager.getGsonHttpApi().PART_ADD(partAddParam)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<AppealPartSuccessResponse>() {

                    @Override
                    public void onSuccess(AppealPartSuccessResponse partSuccessResponse) {
                        // The null check keeps a reply that arrives after the view is gone from
                        // calling into a null reference.
                        if (mView != null) {
                            mView.addPartSuccess(partSuccessResponse);
                        }
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        if (mView != null) {
                            mView.showError(ex);
                        }
                    }
                });

    }

    @Override
    public void getDefaultAddress() {
        // Takes no arguments, so the server decides which address counts as the default; the
        // result is passed to the view unchanged.
        manager.getGsonHttpApi().ADDRESS_DEFAULT()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<AddressParam>() {
                    @Override
                    public void onSuccess(AddressParam addressParam) {
                        if (mView != null) {
                            mView.setDefaultAddressMsg(addressParam);
                        }
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        if (mView != null) {
                            mView.showError(ex);
                        }
                    }
                });
    }
}
