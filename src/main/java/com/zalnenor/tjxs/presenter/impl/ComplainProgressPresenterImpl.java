/*
 * Loads the trace entries of one complaint and shows them as its progress. getProgress sends
 * COMPLAIN_TRACES with the complaint number and applies handleResult, then rxSchedulerHelper. It
 * hands the resulting list of ComplainProgressResponse to showProgress. Failures are wrapped with
 * the "/complain/trace/traces" path string and sent to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.ComplainProgressResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ComplainProgressContract;

import java.util.List;

import javax.inject.Inject;

public class ComplainProgressPresenterImpl extends BasePresenterImpl<ComplainProgressContract.View>
        implements ComplainProgressContract.Presenter {

    private HttpManager manager;

    @Inject
    public ComplainProgressPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getProgress(long complainNo) {
        // complainNo is passed as given, with no check that it is positive.
        manager.getGsonHttpApi().COMPLAIN_TRACES(complainNo).
                compose(RxUtils.<List<ComplainProgressResponse>>handleResult()).
                compose(RxUtils.<List<ComplainProgressResponse>>rxSchedulerHelper()).
                subscribe(new BaseSubscriber<List<ComplainProgressResponse>>() {
                    @Override
                    public void onSuccess(List<ComplainProgressResponse> result) {
                        if (mView != null) mView.showProgress(result);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // A new RxException built from the original exception and the path string
                        // reaches the view, not the original exception itself.
                        if (mView != null) mView.showError(
                                new RxException(e, "/complain/trace/traces"));
                    }
                });
    }

}
