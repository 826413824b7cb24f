/*
 * Pairs loading a detail by id with submitting a PBPreviewResponse, so the same type serves as
 * both the loaded data and the submit argument.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.PBPreviewResponse;

public class PartBackDetContract {

    public interface View extends BaseView {

        void setData(PBPreviewResponse data);
        void submitSuccess();
    }

    public interface Presenter extends BasePresenter<View> {

        void getDetail(long id);
        void submit(PBPreviewResponse param);
    }
}
