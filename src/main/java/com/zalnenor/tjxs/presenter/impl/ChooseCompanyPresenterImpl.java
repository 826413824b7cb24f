/*
 * Fetches one page of companies matching a keyword and passes the EntResponse to the view.
 * getEntData goes through handleResult and then rxSchedulerHelper. Its BaseSubscriber routes the
 * outcome to setEntData or showError when mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.EntResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ChooseCompanyContract;

import javax.inject.Inject;

public class ChooseCompanyPresenterImpl extends BasePresenterImpl<ChooseCompanyContract.View>
        implements ChooseCompanyContract.Presenter {


    private Activity activity;
    private HttpManager manager;

    @Inject
    public ChooseCompanyPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getEntData(String keyword,int page) {
        // Page size is fixed at 30 as the third argument. Keyword and page are passed on
        // unchanged, with no check for null or range.
        manager.getGsonHttpApi().PART_ENT_LIST(keyword,page,30).
                compose(RxUtils.<EntResponse>handleResult()).
                compose(RxUtils.<EntResponse>rxSchedulerHelper()).
                subscribe(new BaseSubscriber<EntResponse>() {
                    @Override
                    public void onSuccess(EntResponse result) {
                        // A response that arrives while mView is null is discarded and not
                        // retried.
                        if (mView != null) mView.setEntData(result);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
