/*
 * Presenter with two separate requests for a diary entry screen: saving a diary and loading the
 * list of work statuses. Each request goes through the HttpManager's Gson API with
 * RxUtils.handleResult and rxSchedulerHelper. Each then reports to the view only if mView is set.
 * The presenter keeps no state between calls, so the two methods can be called in any order and
 * can overlap.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.SaveDiaryParam;
import com.zalnenor.tjxs.http.model.response.DiaryStatusResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderDiaryDetContract;

import java.util.List;

import javax.inject.Inject;

public class OrderDiaryDetPresenterImpl extends BasePresenterImpl<OrderDiaryDetContract.View>
        implements OrderDiaryDetContract.Presenter {

    private HttpManager manager;

    @Inject
    public OrderDiaryDetPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void saveDiary(SaveDiaryParam param) {
        // The param object is sent just as the caller built it; nothing here fills in or checks
        // its fields.
        manager.getGsonHttpApi().ORDER_DIARY_UPDATE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The success callback carries no data. The view only learns that the save
                        // went through and has to reload if it needs the stored entry.
                        if (mView != null) mView.onSaveDiarySuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }

    @Override
    public void getWorkStatus() {
        manager.getGsonHttpApi().ORDER_DIARY_WORKSTATUS_LIST()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<DiaryStatusResponse>>() {
                    @Override
                    public void onSuccess(List<DiaryStatusResponse> datas) {
                        // The status list reaches the view just as the server returned it, with no
                        // null or empty check.
                        if (mView != null) mView.showWorkStatus(datas);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
