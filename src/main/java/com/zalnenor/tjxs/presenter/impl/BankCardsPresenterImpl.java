/*
 * Drives the bank-card list screen: it loads the bound cards and unbinds a single card. Both calls
 * go through the injected HttpManager's Gson API, RxUtils.handleResult and
 * RxUtils.rxSchedulerHelper. They report to the view through BaseSubscriber callbacks.
 * getBankCardsList and unbindCard are independent of each other. After an unbind, the view
 * receives only the list position, not a reloaded list.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.UnbindCardParam;
import com.zalnenor.tjxs.http.model.response.AccountBindingBean;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.BankCardsContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Description : 银行卡列表Presenter
 */
public class BankCardsPresenterImpl extends BasePresenterImpl<BankCardsContract.View> implements BankCardsContract.Presenter {

    private HttpManager mHttpManger;

    @Inject
    public BankCardsPresenterImpl(HttpManager mHttpManger) {
        this.mHttpManger = mHttpManger;
    }


    @Override
    public void getBankCardsList() {
        mHttpManger.getGsonHttpApi()
                .BANK_CARDS()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<AccountBindingBean>() {
                    @Override
                    public void onSuccess(AccountBindingBean bankCardBean) {
                        if (null != mView) {
                            mView.showCards(null == bankCardBean ? new ArrayList<>() : bankCardBean.getBankCards());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (null != mView) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void unbindCard(long id, final int position) {
        mHttpManger.getGsonHttpApi().UNBIND_BANK_CARDS(new UnbindCardParam(id))
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            mView.unBindCardSuccess(position);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView != null){
                            mView.showError(e);
                        }
                    }
                });
    }
}
