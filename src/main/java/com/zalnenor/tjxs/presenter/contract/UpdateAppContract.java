/*
 * Pairs a presenter that downloads by URL and version name, installs, and resets the download with
 * a view for progress counters and install.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

/**
 * update app contract
 */
public class UpdateAppContract {

    public interface View extends BaseView {
        void onDownLoadProgress(long current, long total);

        void onInstall();
    }

    public interface Presenter extends BasePresenter<View> {
        void downLoadApp(String url, String versionName);

        void installApp();

        void resetDownLoad();
    }
}
