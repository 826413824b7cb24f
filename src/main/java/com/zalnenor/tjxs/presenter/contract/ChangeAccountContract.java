/*
 * Pairs a Presenter that takes oldPwd and newPwd strings with a View whose success callback takes
 * a String note.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class ChangeAccountContract {
    public interface Presenter extends BasePresenter<View> {
        void doChangeAccount(String oldPwd, String newPwd);
    }

    public interface View extends BaseView {
        void onChangeAccountSuccess(String note);
    }
}
