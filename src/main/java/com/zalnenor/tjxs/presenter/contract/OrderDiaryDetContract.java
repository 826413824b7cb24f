/*
 * Pairs two presenter requests, one loading work statuses with no arguments and one saving a diary
 * from a SaveDiaryParam, with one view callback for each result.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.SaveDiaryParam;
import com.zalnenor.tjxs.http.model.response.DiaryStatusResponse;

import java.util.List;

public class OrderDiaryDetContract {

    public interface View extends BaseView {

        void showWorkStatus(List<DiaryStatusResponse> statusResponse);
        void onSaveDiarySuccess();
    }

    public interface Presenter extends BasePresenter<View> {

        void getWorkStatus();
        void saveDiary(SaveDiaryParam param);
    }
}
