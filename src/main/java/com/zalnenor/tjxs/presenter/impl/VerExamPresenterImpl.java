/*
 * Loads one page of exam list data, filtered by status and name, and hands it to the attached
 * view. The HttpManager is injected, and the request passes through the RxUtils result and
 * scheduler transformers. Failures are tagged with the endpoint path before they reach the view.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.VerExamBean;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.VerExamContract;

import javax.inject.Inject;

public class VerExamPresenterImpl extends BasePresenterImpl<VerExamContract.View>
        implements VerExamContract.Presenter {


    private HttpManager manager;


    @Inject
    public VerExamPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }


    @Override
    public void getVerifyExamData(final Integer status, int page, String name) {
        // The page size is fixed at 10, and only the page number changes between calls.
        manager.getGsonHttpApi()
                .EXAM_LIST(status, page, 10, name)
                .compose(RxUtils.<VerExamBean>handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<VerExamBean>() {
                    @Override
                    public void onSuccess(VerExamBean verExamBeans) {
                        if (mView != null) {
                            mView.showVerifyExamData(verExamBeans);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // The original failure is wrapped in a new RxException carrying the
                            // endpoint path, so the view gets that path along with the cause.
                            mView.showError(new RxException(e, "/training/exam/exams"));
                        }
                    }
                });
    }


}
