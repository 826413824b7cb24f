/*
 * Pairs a Presenter that reports a latitude and longitude as doubles with a View whose success
 * callback takes a String note.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class LocationReportContract {
    public interface Presenter extends BasePresenter<View> {
        void doLocationReport(double latitude, double longitude);
    }

    public interface View extends BaseView {
        void onLocationReportSuccess(String note);
    }
}
