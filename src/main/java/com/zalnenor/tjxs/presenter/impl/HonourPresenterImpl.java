/*
 * Loads the user's medal list from the server and passes it to the view. getMedalData calls
 * MEDAL_DETAIL with no arguments and unwraps the reply with handleResult, so the subscriber
 * receives a List<MedalResponse>. The subscriber then forwards either the list or the RxException
 * to the view.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.MedalResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.HonourContract;

import java.util.List;

import javax.inject.Inject;

public class HonourPresenterImpl
        extends BasePresenterImpl<HonourContract.View>
        implements HonourContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public HonourPresenterImpl(Activity activity,
                               HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }


    /**
     * Each call starts a new request, and overlapping calls are not merged, so the view can
     * receive setMedal more than once.
     */
    @Override
    public void getMedalData() {
        manager.getGsonHttpApi()
                .MEDAL_DETAIL()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<MedalResponse>>() {
                    @Override
                    public void onSuccess(List<MedalResponse> medalResponses) {
                        // Guards against a view that was detached while the request was in flight.
                        if (mView != null) {
                            mView.setMedal(medalResponses);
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
