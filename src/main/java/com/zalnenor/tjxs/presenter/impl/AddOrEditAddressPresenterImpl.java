/*
 * Saves or deletes an address on the server for the address edit screen. Each of the two methods
 * sends the AddressParam it is given to its own endpoint of HttpManager's Gson API, ADDRESS_SAVE
 * or ADDRESS_DELETE. Both apply RxUtils.handleResult and then RxUtils.rxSchedulerHelper before
 * subscribing. On success, the view gets saveAddressSuccess or deleteSuccess; any failure goes to
 * showError. The two calls share only the manager and the view, and neither depends on the other
 * having run.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.AddressParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.AddOrEditAddressContract;

import javax.inject.Inject;

/**
 * 描述	      地址保存与删除操作实现类
 */
public class AddOrEditAddressPresenterImpl extends BasePresenterImpl<AddOrEditAddressContract.View>
        implements AddOrEditAddressContract.Presenter {
    private Activity activity;

    @Inject
    public AddOrEditAddressPresenterImpl(Activity activity, HttpManager httpManager){
        this.activity = activity;
        this.manager = httpManager;
    }
    /**
     * Declared after the constructor with no initializer, so the constructor's assignment is the
     * value both methods use.
     */
    private HttpManager manager;

    @Override
    public void saveAddress(AddressParam address) {
        manager.getGsonHttpApi().ADDRESS_SAVE(address)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // A null view means there is nowhere to report to, so the result is
                        // dropped instead of causing a NullPointerException.
                        if(mView != null){
                            mView.saveAddressSuccess();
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

    @Override
    public void delete(AddressParam address) {
        // Takes the same AddressParam type as saveAddress but sends it to ADDRESS_DELETE. The
        // success body is ignored, and only deleteSuccess tells the view the call finished.
        manager.getGsonHttpApi().ADDRESS_DELETE(address)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if(mView != null){
                            mView.deleteSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        // Failure handling is the same as in saveAddress, so the view cannot tell
                        // from showError alone which of the two calls failed.
                        if(mView != null){
                            mView.showError(ex);
                        }
                    }
                });
    }
}
