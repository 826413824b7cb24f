/*
 * Pairs a Presenter that fetches the district range and saves a SaveDistrictParam with a View that
 * receives a List of DistrictResponse for the fetch and a no-argument saveSuccess for the save.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.SaveDistrictParam;
import com.zalnenor.tjxs.http.model.response.DistrictResponse;

import java.util.List;

public class DistrictContract {
    public interface Presenter extends BasePresenter<DistrictContract.View> {

        void getDistrictRange();

        void saveDistrict(SaveDistrictParam districtParam);

    }

    public interface View extends BaseView {

        void setMyDistrict(List<DistrictResponse> responseList);

        void saveSuccess();

    }
}
