package com.zalnenor.tjxs.base;

/**
 * Presenter 基类：界面在 attachView 与 detachView 之间由 mView 持有，之后为 null。
 */
public class BasePresenterImpl<T extends BaseView> implements BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
