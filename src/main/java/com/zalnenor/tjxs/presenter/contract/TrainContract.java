/*
 * Pairs a presenter with two requests, parameterless training data and document detail by id, with
 * a view that has one callback for each response type.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.TrainDocDtlResponse;
import com.zalnenor.tjxs.http.model.response.TrainResponse;

public class TrainContract {

    public interface Presenter extends BasePresenter<View> {
        void getTrainData();

        void getTrainDocDtl(long id);
    }

    public interface View extends BaseView {
        void showTrainData(TrainResponse data);

        void getTrainDocDtlSuccess(TrainDocDtlResponse data);
    }

}
