/*
 * Pairs single-file and multi-file upload requests, each with an int type, with one view callback
 * that receives a list of Strings.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

import java.io.File;
import java.util.List;

/**
 * 上传图片 - contract
 */
public class UpLoadImgContract {
    public interface Presenter extends BasePresenter<View> {
        void uploadImg(File file, int type);

        void uploadImgs(List<File> files, int type);
    }

    public interface View extends BaseView {
        void upLoadImagesSuccess(List<String> imgUrllist);
    }

}
