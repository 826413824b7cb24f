/*
 * Pairs an argument-free presenter request for the added certificate list with a view callback
 * that receives it as a list of CertificateAddedResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.CertificateAddedResponse;

import java.util.List;

public class MyCertListContract {

    public interface View extends BaseView {

        void setAddedCertList(List<CertificateAddedResponse> data);
    }

    public interface Presenter extends BasePresenter<View> {

        void getAddedCertList();
    }
}
