/*
 * Pairs an empty Presenter, which adds nothing to BasePresenter, with a View whose
 * setAddedCertList takes a List of CertificateAddedResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.CertificateAddedResponse;

import java.util.List;

public class CertListContract {
    public interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView {

        void setAddedCertList(List<CertificateAddedResponse> data);

    }
}
