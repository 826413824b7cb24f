/*
 * Pairs a Presenter that saves a CertificateSaveParam and looks up detail by a long typeId with a
 * View that has a callback for each: a CertDetailResponse for the lookup and a no-argument one for
 * the save.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.CertificateSaveParam;
import com.zalnenor.tjxs.http.model.response.CertDetailResponse;

public class CertificateChosenContract {
    public interface Presenter extends BasePresenter<CertificateChosenContract.View> {

        void saveCert(CertificateSaveParam certificateSaveParam);

        void certDetail(long typeId);

    }

    public interface View extends BaseView {
        void setCertDetailMessage(CertDetailResponse entity);

        void onSaveCertSuccess();

    }
}
