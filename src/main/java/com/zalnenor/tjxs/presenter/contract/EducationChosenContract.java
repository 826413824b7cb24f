/*
 * Pairs a Presenter whose getEducationList takes no arguments with a View whose setEducationData
 * takes a List of EducationResponse; the Presenter is typed to this View through BasePresenter.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.EducationResponse;

import java.util.List;

public class EducationChosenContract {
    public interface Presenter extends BasePresenter<EducationChosenContract.View> {

        void getEducationList();

    }

    public interface View extends BaseView {

        void setEducationData(List<EducationResponse> list);

    }
}
