/*
 * Pairs a presenter that shows sharing for a ShareBean with a view handling success, failure and
 * cancel, each tagged with the SHARE_MEDIA target.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.model.ShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareContract {

    public interface Presenter extends BasePresenter<View> {
        void showShareWithDisplay(ShareBean shareBean);

    }

    public interface View extends BaseView {
        void onShareSuccess(SHARE_MEDIA mediaType, int type, long id);

        void onShareFailed(SHARE_MEDIA mediaType, Throwable t);

        void onShareCancel(SHARE_MEDIA mediaType);
    }


}
