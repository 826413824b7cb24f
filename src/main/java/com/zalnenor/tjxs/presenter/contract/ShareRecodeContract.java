/*
 * Pairs a presenter submitting a share record by int type and long tag with a no-argument success
 * callback.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class ShareRecodeContract {

    public interface Presenter extends BasePresenter<View> {
        void submitShareRecode(int shareType, long tag);

    }

    public interface View extends BaseView {
        void submitSuccess();
    }


}
