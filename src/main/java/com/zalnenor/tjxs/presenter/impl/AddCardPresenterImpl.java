/*
 * Binds a bank card for the user and reports the outcome to the attached view. bindCard wraps the
 * real name and account number in a BindCardParam and sends it to BIND_BANK_CARDS on HttpManager's
 * Gson API. It passes the stream through RxUtils.handleResult, then RxUtils.rxSchedulerHelper, and
 * subscribes. Success calls bindCardSuccess and failure calls showError. The two strings are
 * passed through without any check here.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.BindCardParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.AddCardContract;

import javax.inject.Inject;

/**
 * 描述	      添加银行卡
 */
public class AddCardPresenterImpl extends BasePresenterImpl<AddCardContract.View>
        implements AddCardContract.Presenter {
    private Activity activity;

    @Inject
    public AddCardPresenterImpl(Activity activity, HttpManager httpManager){
        this.activity = activity;
        this.manager = httpManager;
    }

    /**
     * Has no initializer, so it keeps the value set in the constructor above even though it is
     * declared later.
     */
    private HttpManager manager;

    @Override
    public void bindCard(String realName, String accountNumber) {
        manager.getGsonHttpApi().BIND_BANK_CARDS(new BindCardParam(realName,accountNumber))
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The success body is ignored, so the view only learns that the bind
                        // finished. The null check drops the callback if no view is attached when
                        // the reply comes.
                        if(mView != null){
                            mView.bindCardSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        if(mView != null){
                            mView.showError(ex);
                        }
                    }
                });
    }
}
