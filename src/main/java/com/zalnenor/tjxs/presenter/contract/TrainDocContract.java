/*
 * Pairs a presenter that loads document types, document detail and paged knowledge lists with a
 * view holding one callback per result.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.TrainDocBean;
import com.zalnenor.tjxs.http.model.response.TrainDocDtlResponse;
import com.zalnenor.tjxs.http.model.response.TrainDocTypeResponse;

import java.util.List;

public class TrainDocContract {

    public interface Presenter extends BasePresenter<View> {
        /**
         * The id is a boxed Long, so callers can pass null here, unlike the primitive long taken
         * by the other two requests.
         */
        void getTrainDocTypeData(Long id);

        void getTrainDocDtl(long id);

        void getTrainDocKnowledgeData(long id, int page, String areaName, Long productId);
    }

    public interface View extends BaseView {
        void setTrainDocType(List<TrainDocTypeResponse> data);

        void setTrainDocList(TrainDocBean trainDocBean);

        void getTrainDocDtlSuccess(TrainDocDtlResponse data);
    }

}
