/*
 * Pairs a Presenter with two separate requests, getDefaultAddress and addPart, with a View that
 * has one callback per request: an AddressParam for the first and an AppealPartSuccessResponse for
 * the second.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.AddressParam;
import com.zalnenor.tjxs.http.model.requestparam.PartAddParam;
import com.zalnenor.tjxs.http.model.response.AppealPartSuccessResponse;

public class AppealPartContract {
    public interface Presenter extends BasePresenter<AppealPartContract.View> {

        void getDefaultAddress();

        void addPart(PartAddParam partParam);

    }

    public interface View extends BaseView {

        void setDefaultAddressMsg(AddressParam defaultAddress);

        void addPartSuccess(AppealPartSuccessResponse response);

    }
}
