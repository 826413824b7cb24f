/*
 * Pairs a Presenter that starts either repeated location at an int intervalTime or a single
 * location with a View that receives an AMapLocation on success or a String on failure.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.amap.api.location.AMapLocation;
import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class LocationContract {
    public interface Presenter extends BasePresenter<View> {
        void startIntervalLocation(int intervalTime);

        void startOncetLocation();
    }

    public interface View extends BaseView {
        void onLocationSuccess(AMapLocation aMapLocation);

        void onLocationFailed(String e);
    }
}
