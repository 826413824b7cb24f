/*
 * Requests the city manager's phone number and shows it in the view. getCityManagerPhone sends
 * CITY_MANAGER_CALL through handleResult and rxSchedulerHelper. On success only the phone field of
 * CityManagerCallResponse goes to showCityManagerPhone, and on failure the RxException goes to
 * showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.CityManagerCallResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.CityManagerCallContract;

import javax.inject.Inject;

public class CityManagerCallPresenterImpl extends BasePresenterImpl<CityManagerCallContract.View>
        implements CityManagerCallContract.Presenter {

    private HttpManager manager;

    @Inject
    public CityManagerCallPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getCityManagerPhone() {
        // The request takes no parameters. Repeated calls send identical requests, each with its
        // own subscriber and its own view callback.
        manager.getGsonHttpApi().CITY_MANAGER_CALL()
                .compose(RxUtils.<CityManagerCallResponse>handleResult())
                .compose(RxUtils.<CityManagerCallResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CityManagerCallResponse>() {
                    @Override
                    public void onSuccess(CityManagerCallResponse response) {
                        if (mView != null) {
                            // The response object itself is not kept; only getPhone reaches the
                            // view.
                            mView.showCityManagerPhone(response.getPhone());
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
