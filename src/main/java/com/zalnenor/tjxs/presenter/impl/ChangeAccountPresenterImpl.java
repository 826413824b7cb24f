/*
 * Submits a change of the account's phone number with a verification code and reports the server's
 * message back to the view. doChangeAccount checks both strings, wraps them in a
 * ChangeAccountParam, and sends them through handleBaseResult and rxSchedulerHelper. The
 * subscriber then passes either the response message or the error to mView.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.text.TextUtils;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.ChangeAccountParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ChangeAccountContract;

import javax.inject.Inject;

public class ChangeAccountPresenterImpl extends BasePresenterImpl<ChangeAccountContract.View>
        implements ChangeAccountContract.Presenter {

    private HttpManager manager;

    @Inject
    public ChangeAccountPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doChangeAccount(String newPhone, String verifyCode) {
        // TextUtils.isEmpty is true for null or zero-length strings. A call with a phone number
        // and an empty code therefore sends nothing and gives the view no callback at all.
        if (!TextUtils.isEmpty(newPhone) && !TextUtils.isEmpty(verifyCode)) {
            ChangeAccountParam param = new ChangeAccountParam(newPhone, verifyCode);
            // The transformer's type is BaseResponse<Object>, so onSuccess receives the whole
            // response and can read its message through getMsg.
            manager.getGsonHttpApi().USER_CHANGE_ACCOUNT(param).
                    compose(RxUtils.<BaseResponse<Object>>handleBaseResult()).
                    compose(RxUtils.<BaseResponse<Object>>rxSchedulerHelper()).
                    subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                        @Override
                        public void onSuccess(BaseResponse<Object> result) {
                            if (mView != null) mView.onChangeAccountSuccess(result.getMsg());
                        }

                        @Override
                        public void onFailed(RxException e) {
                            if (mView != null) mView.showError(e);
                        }
                    });
        }
    }

}
