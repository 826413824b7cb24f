/*
 * Pairs adding a part from a PartAddParam and updating one from a PartUpdateParam with separate
 * no-argument success callbacks, so the view can tell which one finished.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.PartAddParam;
import com.zalnenor.tjxs.http.model.requestparam.PartUpdateParam;

public class PartAddContract {

    public interface View extends BaseView {

        void onAddPartSuccess();

        void onUpdatePartSuccess();

    }

    public interface Presenter extends BasePresenter<View> {

        void addPart(PartAddParam param);

        void updatePart(PartUpdateParam param);

    }
}
