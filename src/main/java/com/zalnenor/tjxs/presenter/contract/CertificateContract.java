/*
 * Pairs a Presenter whose getCertificateList takes no arguments with a View whose
 * setCertificateList takes a List of CertificateBean; neither side has paging arguments.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.CertificateBean;

import java.util.List;

public class CertificateContract {
    public interface Presenter extends BasePresenter<CertificateContract.View> {

        void getCertificateList();

    }

    public interface View extends BaseView {

        void setCertificateList(List<CertificateBean> data);

    }
}
