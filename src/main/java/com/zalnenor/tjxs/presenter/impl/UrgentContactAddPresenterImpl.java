/*
 * Adds or edits an urgent contact on the server and tells the attached view the outcome. Both
 * methods pass the request through RxUtils.handleBaseResult, so the subscriber receives the whole
 * BaseResponse rather than an unwrapped payload. Both report success with the server's message
 * through the same onAddContactSuccess, so the view cannot tell an add from an update by the
 * callback alone.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.UrgentContactAddParam;
import com.zalnenor.tjxs.http.model.requestparam.UrgentContactUpdateParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.UrgentContactAddContract;

import javax.inject.Inject;

public class UrgentContactAddPresenterImpl
        extends BasePresenterImpl<UrgentContactAddContract.View>
        implements UrgentContactAddContract.Presenter {

    private HttpManager manager;

    @Inject
    public UrgentContactAddPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void addContact(String username, String phone, int relation) {
        // The uid is read from UserMgr's current user at call time, so a user must be loaded
        // before adding; updateContact sends the contact id instead and no uid.
        UrgentContactAddParam param = new UrgentContactAddParam(UserMgr.getInstance().getUser().getUid(), username, phone, relation);
        manager.getGsonHttpApi()
                .USER_URGENTCONTACT_ADD(param)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            // getMsg is the server's message text, handed to the view as is.
                            mView.onAddContactSuccess(response.getMsg());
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

    @Override
    public void updateContact(long id,String username, String phone, int relation) {
        // id picks out the existing contact, and username, phone and relation are sent with it in
        // the same order that addContact uses.
        UrgentContactUpdateParam param = new UrgentContactUpdateParam(id,username,phone,relation);
        manager.getGsonHttpApi()
                .USER_URGENTCONTACT_UPDATE(param)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.onAddContactSuccess(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(RxException error) {
                        // Failures from both methods reach the view through the same showError.
                        if (mView != null) {
                            mView.showError(error);
                        }
                    }
                });
    }

}
