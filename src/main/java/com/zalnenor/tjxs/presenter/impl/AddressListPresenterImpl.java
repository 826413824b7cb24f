/*
 * Loads the user's saved addresses and shows them in the view's list. getAddressList calls
 * ADDRESS_LIST on HttpManager's Gson API with no arguments. It applies RxUtils.handleResult and
 * then RxUtils.rxSchedulerHelper, and subscribes with a BaseSubscriber typed to a list of
 * AddressParam. The list goes to setRecyclerData on success, and the error goes to showError on
 * failure.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.AddressParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.AddressListContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 描述	      地址列表
 */
public class AddressListPresenterImpl extends BasePresenterImpl<AddressListContract.View>
        implements AddressListContract.Presenter {
    private Activity activity;

    @Inject
    public AddressListPresenterImpl(Activity activity, HttpManager httpManager){
        this.activity = activity;
        this.manager = httpManager;
    }

    /**
     * Has no initializer, so the manager assigned in the constructor is kept despite the later
     * declaration.
     */
    private HttpManager manager;

    @Override
    public void getAddressList() {
        manager.getGsonHttpApi().ADDRESS_LIST()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<AddressParam>>() {
                    @Override
                    public void onSuccess(List<AddressParam> addressParams) {
                        if(mView != null){
                            mView.setRecyclerData(addressParams);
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
