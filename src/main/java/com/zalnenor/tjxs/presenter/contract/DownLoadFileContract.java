/*
 * Pairs a Presenter that starts a download from a url and a fileName, and can cancel it, with a
 * View that receives progress as two longs, the finished File, or an error String.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

import java.io.File;

public class DownLoadFileContract {
    public interface Presenter extends BasePresenter<View> {
        void downLoadFile(String url, String fileName);
        void cancelDownLoad();
    }

    public interface View extends BaseView {
        void downLoadProgress(long percentage, long total);
        void downLoadFileSuccess(File file);
        void downError(String e);
    }
}
