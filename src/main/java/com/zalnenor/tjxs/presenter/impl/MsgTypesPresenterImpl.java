/*
 * Loads the list of article categories for a MsgTypesContract view with a single
 * ARTICLE_CATEGORIES request that takes no arguments. The response runs through
 * RxUtils.handleResult and rxSchedulerHelper. It reaches the view as a List<MsgTypeResponse> on
 * success or as an RxException on failure, and either is dropped when mView is null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.MsgTypeResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.MsgTypesContract;

import java.util.List;

import javax.inject.Inject;

public class MsgTypesPresenterImpl extends BasePresenterImpl<MsgTypesContract.View>
        implements MsgTypesContract.Presenter {
    private HttpManager manager;

    @Inject
    public MsgTypesPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /**
     * Every call sends a fresh request; the presenter keeps no cached copy of the categories.
     */
    @Override
    public void getMsgTypes() {
        manager.getGsonHttpApi()
                .ARTICLE_CATEGORIES()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<MsgTypeResponse>>() {
                    // The list is passed on as received, so an empty list goes to showMsgTypeList
                    // like any other.
                    @Override
                    public void onSuccess(List<MsgTypeResponse> data) {
                        if (mView != null)
                            mView.showMsgTypeList(data);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });

    }
}
