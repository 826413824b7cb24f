/*
 * Binds a push client id on the server and reports the returned account to the view. clientIdBind
 * wraps the id in PushBindParam and sends it through handleResult, retryWithDelay and
 * rxSchedulerHelper, in that order. The BaseSubscriber then forwards the outcome to mView.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.PushBindParam;
import com.zalnenor.tjxs.http.model.response.PushBindResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ClientIdContract;

import javax.inject.Inject;

public class ClientIdPresenterImpl extends BasePresenterImpl<ClientIdContract.View>
        implements ClientIdContract.Presenter {

    private HttpManager manager;

    @Inject
    public ClientIdPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void clientIdBind(long cid) {
        PushBindParam param = new PushBindParam(cid);
        manager.getGsonHttpApi().PUSH_BIND(param).
                compose(RxUtils.<PushBindResponse>handleResult()).
                compose(RxUtils.<PushBindResponse>retryWithDelay()).
                compose(RxUtils.<PushBindResponse>rxSchedulerHelper()).
                subscribe(new BaseSubscriber<PushBindResponse>() {
                    @Override
                    public void onSuccess(PushBindResponse result) {
                        if (mView != null)
                            mView.onOperSuccess(result == null ? "" : result.getAccount());
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }

}
