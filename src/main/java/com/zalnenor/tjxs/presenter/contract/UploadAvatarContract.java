/*
 * Pairs a presenter that uploads an avatar from a path String with a view receiving a result
 * String.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

/**
 * 头像上传 - View and Presenter
 */

public class UploadAvatarContract {

    public interface View extends BaseView{
        void onUploadAvatarSuccess(String url);
    }

    public interface Presenter extends BasePresenter<View>{
        void uploadAvatar(String avatarPath);
    }
}
