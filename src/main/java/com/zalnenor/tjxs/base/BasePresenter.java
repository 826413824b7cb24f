/*
 * Presenter contract: attachView links a BaseView, detachView releases it.
 */
package com.zalnenor.tjxs.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
