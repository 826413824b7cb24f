/*
 * Pairs a preview request taking a PBPreviewParam with a callback that receives a
 * PBPreviewResponse; both types come from the response model package.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.PBPreviewParam;
import com.zalnenor.tjxs.http.model.response.PBPreviewResponse;

public class PartBackPreviewContract {

    public interface View extends BaseView {

        void previewResult(PBPreviewResponse result);
    }

    public interface Presenter extends BasePresenter<View> {

        void toPreview(PBPreviewParam param);
    }
}
