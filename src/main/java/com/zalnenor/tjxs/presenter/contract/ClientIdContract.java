/*
 * Pairs a Presenter whose clientIdBind takes a long clientId with a View whose onOperSuccess takes
 * a String message.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class ClientIdContract {
    public interface Presenter extends BasePresenter<View> {
        void clientIdBind(long clientId);
    }

    public interface View extends BaseView {
        void onOperSuccess(String message);
    }
}
