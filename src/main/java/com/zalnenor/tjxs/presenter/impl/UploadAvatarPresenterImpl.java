/*
 * Uploads an avatar given as a string and passes the resulting avatar value, or the error, to the
 * attached view. The request goes through RxUtils.handleResult, which yields the
 * UpdateAvatarResponse payload, and then through RxUtils.rxSchedulerHelper. A BaseSubscriber then
 * routes the outcome to onSuccess or onFailed.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.UpdateAvatarParam;
import com.zalnenor.tjxs.http.model.response.UpdateAvatarResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.UploadAvatarContract;

import javax.inject.Inject;

public class UploadAvatarPresenterImpl
        extends BasePresenterImpl<UploadAvatarContract.View>
        implements UploadAvatarContract.Presenter {

    private HttpManager manager;

    @Inject
    public UploadAvatarPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void uploadAvatar(String dataStr) {
        // dataStr is wrapped unchanged in UpdateAvatarParam.
        manager.getGsonHttpApi()
                .USER_UPDATEAVATAR(new UpdateAvatarParam(dataStr))
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<UpdateAvatarResponse>() {
                    @Override
                    public void onSuccess(UpdateAvatarResponse updateAvatarResponse) {
                        if (mView != null) {
                            mView.onUploadAvatarSuccess(updateAvatarResponse.getAvatar());
                        }
                    }

                    @Override
                    public void onFailed(RxException error) {
                        if (mView != null) {
                            mView.showError(error);
                        }
                    }
                });
    }
}
