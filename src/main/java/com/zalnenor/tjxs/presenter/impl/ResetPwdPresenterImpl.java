/*
 * Changes the user's password on the server and mirrors the change in the local user record.
 * resetPwd encrypts the old and new passwords with RsaUtil.encryptByPublicKey and sends them, with
 * the phone number, in a ResetPwdParam to UPDATE_PWD. On success it writes the new password into
 * the UserInfo held by UserMgr and saves it, then tells the view.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.ResetPwdParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ResetPwdContract;
import com.zalnenor.tjxs.utils.RsaUtil;

import javax.inject.Inject;

/**
 * 功能：重置密码
 */

public class ResetPwdPresenterImpl extends BasePresenterImpl<ResetPwdContract.View> implements ResetPwdContract.Presenter {
    private HttpManager httpManager;

    @Inject
    public ResetPwdPresenterImpl(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    @Override
    public void resetPwd(String phone, String oldPwd, final String newPwd) {
        // Only the two passwords are encrypted; the phone number goes into ResetPwdParam as given.
        // handleBaseResult is used here instead of handleResult, so the subscriber receives the
        // whole BaseResponse and can read its message.
        httpManager.getGsonHttpApi().UPDATE_PWD(new ResetPwdParam(phone,
                RsaUtil.encryptByPublicKey(oldPwd), RsaUtil.encryptByPublicKey(newPwd)))
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        // The local user is updated and saved even when mView is null, so the
                        // stored password follows the server change whether or not the screen
                        // still exists. The value saved is the newPwd argument as passed in, not
                        // its encrypted form.
                        UserInfo userInfo = UserMgr.getInstance().getUser();
                        userInfo.setPassword(newPwd);
                        UserMgr.getInstance().saveUser(userInfo);
                        // The view is given the message text carried in the server's response.
                        if (mView != null)
                            mView.resetPwdSuccess(response.getMsg());
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
