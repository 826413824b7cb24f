/*
 * Sets the three presenter fields of a TrainFragment from Dagger providers. The constructor, or
 * create, keeps one Provider per field. injectMembers then takes an instance from each provider in
 * a fixed order (user info, train, download file) and passes it to a static setter that writes the
 * field directly. The static setters can also be called alone to set a single field.
 */
package com.zalnenor.tjxs.biz.train.lastversion;

import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainFragment_MembersInjector implements MembersInjector<TrainFragment> {
    private final Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider;
    private final Provider<TrainPresenterImpl> mTrainPresenterProvider;
    private final Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider;

    public TrainFragment_MembersInjector(Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider, Provider<TrainPresenterImpl> mTrainPresenterProvider, Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
        this.mUserInfoPresenterImplProvider = mUserInfoPresenterImplProvider;
        this.mTrainPresenterProvider = mTrainPresenterProvider;
        this.mDownLoadFilePresenterProvider = mDownLoadFilePresenterProvider;
    }

    public static MembersInjector<TrainFragment> create(Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider, Provider<TrainPresenterImpl> mTrainPresenterProvider, Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
        return new TrainFragment_MembersInjector(mUserInfoPresenterImplProvider, mTrainPresenterProvider, mDownLoadFilePresenterProvider);
    }

    @Override
    public void injectMembers(TrainFragment instance) {
        // Each get call asks the provider afresh, so whether the fragment receives a new or a
        // shared presenter depends on how the provider is bound, not on this class.
        injectMUserInfoPresenterImpl(instance, mUserInfoPresenterImplProvider.get());
        injectMTrainPresenter(instance, mTrainPresenterProvider.get());
        injectMDownLoadFilePresenter(instance, mDownLoadFilePresenterProvider.get());
    }

    public static void injectMUserInfoPresenterImpl(TrainFragment instance, UserInfoPresenterImpl mUserInfoPresenterImpl) {
        // A plain field write with no null check. The fragment field must be reachable from this
        // package, so it cannot be private.
        instance.mUserInfoPresenterImpl = mUserInfoPresenterImpl;
    }

    public static void injectMTrainPresenter(TrainFragment instance, TrainPresenterImpl mTrainPresenter) {
        instance.mTrainPresenter = mTrainPresenter;
    }

    public static void injectMDownLoadFilePresenter(TrainFragment instance, DownLoadFilePresenterImpl mDownLoadFilePresenter) {
        instance.mDownLoadFilePresenter = mDownLoadFilePresenter;
    }
}
