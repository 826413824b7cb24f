/*
 * Pairs a parameterless sign-agreement request with a view callback that takes no arguments
 * either.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class SignAgreementContract {

    public interface Presenter extends BasePresenter<View> {
        void signAgreement();
    }

    public interface View extends BaseView {
        void agreementSigned();
    }

}
