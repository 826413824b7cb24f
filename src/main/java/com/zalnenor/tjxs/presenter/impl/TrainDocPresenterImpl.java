/*
 * Serves the knowledge base screens with three requests: the category list, a paged and filtered
 * list of entries, and the detail of one entry. Each result goes to a TrainDocContract.View. Every
 * method issues one request through RxUtils.handleResult() and RxUtils.rxSchedulerHelper() and
 * guards the view with a null check on mView. The category and list requests wrap a failure in a
 * new RxException that carries their endpoint path before reporting it. The detail request reports
 * its error as received.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.TrainDocBean;
import com.zalnenor.tjxs.http.model.response.TrainDocDtlResponse;
import com.zalnenor.tjxs.http.model.response.TrainDocTypeResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TrainDocContract;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class TrainDocPresenterImpl extends BasePresenterImpl<TrainDocContract.View>
        implements TrainDocContract.Presenter {

    private HttpManager manager;

    @Inject
    public TrainDocPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /*获取知识库类目接口*/
    @Override
    public void getTrainDocTypeData(Long examPaperId) {
        // examPaperId is a boxed Long and is passed to the category request unchanged.
        Flowable<List<TrainDocTypeResponse>> request = manager.getGsonHttpApi()
                .KNOWLEDGE_CATEGORYS(examPaperId).compose(RxUtils.handleResult());
        request.compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<TrainDocTypeResponse>>() {
                    @Override
                    public void onSuccess(List<TrainDocTypeResponse> trainDocTypes) {
                        if (mView != null) mView.setTrainDocType(trainDocTypes);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // The new exception keeps the original e and adds the category
                            // endpoint path, which tells it apart from the list failure below.
                            mView.showError(new RxException(e,"/training/knowledge/categorys"));
                        }
                    }
                });
    }

    /*获取知识库列表数据接口*/
    @Override
    public void getTrainDocKnowledgeData(long categoryId, int page, String name, Long examPaperId) {
        // The page size is fixed at 10 here. categoryId, page, the name filter and examPaperId are
        // passed through as given.
        Flowable<TrainDocBean> request = manager.getGsonHttpApi()
                .KNOWLEDGE_LIST(categoryId, page, 10, name, examPaperId)
                .compose(RxUtils.handleResult());

        request.compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TrainDocBean>() {
                    @Override
                    public void onSuccess(TrainDocBean trainDocBean) {
                        if (mView != null) mView.setTrainDocList(trainDocBean);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(new RxException(e, "/training/knowledge/knowledges"));
                        }
                    }
                });
    }

    /*获取知识库详情数据*/
    @Override
    public void getTrainDocDtl(long knowledgeId) {
        // The detail is fetched by knowledgeId alone, with no category or paper id, and delivered
        // through getTrainDocDtlSuccess.
        manager.getGsonHttpApi().KNOWLEDGE_SCAN(knowledgeId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TrainDocDtlResponse>() {
                    @Override
                    public void onSuccess(TrainDocDtlResponse response) {
                        if (mView != null) mView.getTrainDocDtlSuccess(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Unlike the two list requests, this failure is shown without an endpoint
                        // path attached.
                        if (mView != null) mView.showError(e);
                    }
                });
    }


}
