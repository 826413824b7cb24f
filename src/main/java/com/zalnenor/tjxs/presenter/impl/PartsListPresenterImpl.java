/*
 * Presenter that loads one page of parts for a given id and hands the PartResponse to the attached
 * view. The call goes through HttpManager's Gson API, RxUtils.handleResult and rxSchedulerHelper.
 * A BaseSubscriber then sends success to setPartListData and failure to showError, doing nothing
 * when no view is attached.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.PartResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartsListContract;

import javax.inject.Inject;

public class PartsListPresenterImpl extends BasePresenterImpl<PartsListContract.View>
        implements PartsListContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PartsListPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getPartList(long id, int currentPage) {
        // The page size is fixed at 10 here, unlike the 20 used by the parts search presenter.
        // Views paging through this list therefore step currentPage by one for each batch of up to
        // ten rows.
        manager.getGsonHttpApi()
                .PART_SEARCH(id, currentPage, 10)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PartResponse>() {
                    @Override
                    public void onSuccess(PartResponse partResponse) {
                        if (mView != null) {
                            mView.setPartListData(partResponse);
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
