/*
 * Dagger members injector that fills the two presenter fields of a CheckRecodeActivity from
 * providers passed in at construction. injectMembers asks each provider for an instance on every
 * call and assigns it through the static helpers. These helpers write the package-private fields
 * directly, since they share the activity's package.
 */
package com.zalnenor.tjxs.biz.order.repair;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckRecodeActivity_MembersInjector
        implements MembersInjector<CheckRecodeActivity> {
    private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;
    private final Provider<UpLoadImgPresenterImpl> mImgPresenterProvider;

    public CheckRecodeActivity_MembersInjector(
            Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
            Provider<UpLoadImgPresenterImpl> mImgPresenterProvider) {
        this.mRecodePresenterProvider = mRecodePresenterProvider;
        this.mImgPresenterProvider = mImgPresenterProvider;
    }

    public static MembersInjector<CheckRecodeActivity> create(
            Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
            Provider<UpLoadImgPresenterImpl> mImgPresenterProvider) {
        return new CheckRecodeActivity_MembersInjector(
                mRecodePresenterProvider, mImgPresenterProvider);
    }

    @Override
    public void injectMembers(CheckRecodeActivity instance) {
        // initInject reaches this through the component's inject and then calls attachView on both
        // presenters, so both fields must be set here.
        injectMRecodePresenter(instance, mRecodePresenterProvider.get());
        injectMImgPresenter(instance, mImgPresenterProvider.get());
    }

    public static void injectMRecodePresenter(
            CheckRecodeActivity instance, RepairRecodePresenterImpl mRecodePresenter) {
        instance.mRecodePresenter = mRecodePresenter;
    }

    public static void injectMImgPresenter(
            CheckRecodeActivity instance, UpLoadImgPresenterImpl mImgPresenter) {
        instance.mImgPresenter = mImgPresenter;
    }
}
