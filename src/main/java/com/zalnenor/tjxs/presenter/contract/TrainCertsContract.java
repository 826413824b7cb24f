/*
 * Pairs a parameterless request for training certificates with a view that receives them as a list
 * of TrainCertsResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.TrainCertsResponse;

import java.util.List;

public class TrainCertsContract {
    public interface Presenter extends BasePresenter<View> {
        void getTrainCerts();
    }

    public interface View extends BaseView {
        void showCerts(List<TrainCertsResponse> data);
    }
}
