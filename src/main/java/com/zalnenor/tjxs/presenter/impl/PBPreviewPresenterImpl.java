/*
 * Requests a preview for a part return and shows the server's answer on the attached view.
 * toPreview sends the given PBPreviewParam unchanged to the preview endpoint and runs the reply
 * through handleResult and then rxSchedulerHelper. Its BaseSubscriber forwards the
 * PBPreviewResponse to previewResult, or the error to showError, when mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.PBPreviewParam;
import com.zalnenor.tjxs.http.model.response.PBPreviewResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartBackPreviewContract;

import javax.inject.Inject;

public class PBPreviewPresenterImpl extends BasePresenterImpl<PartBackPreviewContract.View>
        implements PartBackPreviewContract.Presenter {
    /**
     * Set once from the injected constructor arguments and not reassigned anywhere in this class.
     */
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PBPreviewPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void toPreview(PBPreviewParam param) {
        // The caller builds the parameter and this presenter adds nothing to it, so every field
        // the endpoint needs has to be set before toPreview is called.
        manager.getGsonHttpApi()
                .PART_RETURN_PREVIEW(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PBPreviewResponse>() {
                    @Override
                    public void onSuccess(PBPreviewResponse pbPreviewResponse) {
                        if (mView != null) {
                            mView.previewResult(pbPreviewResponse);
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
