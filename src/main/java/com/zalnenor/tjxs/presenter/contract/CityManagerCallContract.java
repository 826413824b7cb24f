/*
 * Pairs a Presenter whose getCityManagerPhone takes no arguments with a View whose
 * showCityManagerPhone takes the phone as a String.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class CityManagerCallContract {
    public interface Presenter extends BasePresenter<View> {
        void getCityManagerPhone();
    }

    public interface View extends BaseView {
        void showCityManagerPhone(String phone);
    }
}
