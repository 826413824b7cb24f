/*
 * Pairs a presenter that submits a praise or a share for a message id with view callbacks that
 * each receive a String result.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class MsgOperContract {

    public interface View extends BaseView {

        void doSubmitPraiseSuccess(String result);

        void doSubmitShareSuccess(String data);
    }

    public interface Presenter extends BasePresenter<View> {

        void doSubmitPraiseMsg(long msgId);
        void doSubmitShareMsg(long id, int type);
    }
}
