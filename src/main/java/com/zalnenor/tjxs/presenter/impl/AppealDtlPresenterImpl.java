/*
 * Fetches the details of one complaint or appeal by number and shows them in the attached view.
 * getComplainDtl passes the long complainNo to COMPLAIN_DTL on HttpManager's Gson API. It applies
 * RxUtils.handleResult and then RxUtils.rxSchedulerHelper, and subscribes. An AppealDtlResponse
 * goes to setAppealDtl, and any failure goes to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.AppealDtlResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.AppealDtlContract;

import javax.inject.Inject;

/**
 * 描述	      申诉详情数据接口实现类
 */
public class AppealDtlPresenterImpl extends BasePresenterImpl<AppealDtlContract.View>
                                  implements AppealDtlContract.Presenter{

    private Activity activity;

    @Inject
    public AppealDtlPresenterImpl(Activity activity, HttpManager httpManager){
        this.activity = activity;
        this.manager = httpManager;
    }

    /**
     * Not initialized where declared, so the constructor's assignment above stands when
     * getComplainDtl runs.
     */
    private HttpManager manager;

    @Override
    public void getComplainDtl(long complainNo) {
        // complainNo is passed to the API as given, with no check for zero or negative values in
        // this method.
        manager.getGsonHttpApi().COMPLAIN_DTL(complainNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<AppealDtlResponse>() {
                    @Override
                    public void onSuccess(AppealDtlResponse appealDtlResponse) {
                        // The callback runs later than the request, so a view detached in the
                        // meantime shows up as null and the response is dropped.
                        if(mView != null){
                            mView.setAppealDtl(appealDtlResponse);
                        }
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        if(mView != null){
                            mView.showError(ex);
                        }
                    }
                });
    }

}
