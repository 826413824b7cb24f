/*
 * Declares an empty Presenter and an empty View, which add nothing to BasePresenter and BaseView.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class InstallRecodeContract {
    public interface Presenter extends BasePresenter<View> {
    }

    public interface View extends BaseView {
    }
}
