/*
 * Pairs a Presenter whose getAddressList takes no arguments with a View that receives a List of
 * AddressParam, the same type AddOrEditAddressContract saves and deletes.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.AddressParam;

import java.util.List;

public class AddressListContract {
    public interface Presenter extends BasePresenter<AddressListContract.View> {

        void getAddressList();

    }

    public interface View extends BaseView {

        void setRecyclerData(List<AddressParam> addressList);

    }
}
