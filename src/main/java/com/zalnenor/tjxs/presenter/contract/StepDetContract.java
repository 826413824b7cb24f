/*
 * Pairs a presenter that saves one StepSaveParam with a view whose saveSuccess takes no arguments.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.StepSaveParam;

public class StepDetContract {

    public interface Presenter extends BasePresenter<View> {
        void saveStep(StepSaveParam stepSaveParam);
    }

    public interface View extends BaseView {

        void saveSuccess();
    }
}
