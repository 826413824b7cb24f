/*
 * Pairs a Presenter that both saves and deletes with the same AddressParam type with a View that
 * has one no-argument callback for each of the two operations.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.AddressParam;

public class AddOrEditAddressContract {
    public interface Presenter extends BasePresenter<AddOrEditAddressContract.View> {

        void saveAddress(AddressParam addressParam);

        void delete(AddressParam addressParam);

    }

    public interface View extends BaseView {

        void saveAddressSuccess();

        void deleteSuccess();
    }
}
