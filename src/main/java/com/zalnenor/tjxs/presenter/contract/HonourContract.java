/*
 * Pairs a Presenter whose getMedalData takes no arguments with a View whose setMedal takes a List
 * of MedalResponse; the Presenter is typed to this View.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.MedalResponse;

import java.util.List;

public class HonourContract {
    public interface Presenter extends BasePresenter<HonourContract.View> {

        void getMedalData();

    }

    public interface View extends BaseView {

        void setMedal(List<MedalResponse> medalList);

    }
}
