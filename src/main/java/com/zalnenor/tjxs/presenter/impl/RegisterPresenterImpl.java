/*
 * Registers a new account. doRegister fills a RegisterParam from the form values, encrypting the
 * password first, sends it to USER_REGISTER through the RxUtils result and scheduler transformers,
 * and reports onRegisterSuccess or showError to the view when one is held.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.RegisterParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.RegisterContract;
import com.zalnenor.tjxs.utils.RsaUtil;

import javax.inject.Inject;

public class RegisterPresenterImpl extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    @Inject
    public RegisterPresenterImpl(Activity activity) {
        this.activity = activity;
        manager = HttpManager.getInstanceStatic();
    }

    @Override
    public void doRegister(String phone, String password, String invitationCode, String code, int loc1, int loc2, int loc3) {
        RegisterParam param = new RegisterParam();
        // The type is set to 1 on every call, so this method always sends the same registration
        // type.
        param.setType(1);
        param.setAccount(phone);
        // The password goes through RsaUtil.encryptByPublicKey before it is stored, so the plain
        // password never enters the request object.
        param.setPassword(RsaUtil.encryptByPublicKey(password));
        param.setRecommendCode(invitationCode);
        param.setVcode(code);
        // loc1, loc2 and loc3 map in that order to province, city and county ids, so the caller
        // must pass them in that order.
        param.setProvinceId(loc1);
        param.setCityId(loc2);
        param.setCountyId(loc3);

        manager.getGsonHttpApi()
                .USER_REGISTER(param)
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if(mView !=null) mView.onRegisterSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView !=null) mView.showError(e);
                    }
                });
    }
}
