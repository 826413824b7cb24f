/*
 * Resets a user's password through the server and tells the view whether it worked. Its
 * HttpManager comes from HttpManager.getInstanceStatic() rather than from injection, so its
 * factory supplies only the Activity.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.ForgetPwdParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ForgetPwdContract;
import com.zalnenor.tjxs.utils.RsaUtil;

import javax.inject.Inject;

public class ForgetPwdPresenterImpl extends BasePresenterImpl<ForgetPwdContract.View>
        implements ForgetPwdContract.Presenter {
    private Activity mContext;
    private HttpManager httpManager;

    @Inject
    public ForgetPwdPresenterImpl(Activity context) {
        this.mContext = context;
        this.httpManager = HttpManager.getInstanceStatic();
    }


    @Override
    public void resetPwd(String phone, String pwd, String code, int type) {
        // The plain password is encrypted with RsaUtil.encryptByPublicKey before it goes into the
        // request; phone, code and type are sent as given.
        httpManager.getGsonHttpApi()
                .FORGET_PWD(new ForgetPwdParam(phone, RsaUtil.encryptByPublicKey(pwd), code, type))
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // A null view means it was detached before the reply arrived, and the
                        // callback then does nothing.
                        if (mView != null) {
                            mView.resetPwdSuccess();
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
