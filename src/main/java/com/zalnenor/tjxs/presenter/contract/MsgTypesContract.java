/*
 * Pairs an argument-free presenter request for message types with a view callback that receives
 * them as a list of MsgTypeResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.MsgTypeResponse;

import java.util.List;

public class MsgTypesContract {

    public interface View extends BaseView {

        void showMsgTypeList(List<MsgTypeResponse> data);
    }

    public interface Presenter extends BasePresenter<View> {

        void getMsgTypes();
    }
}
