/*
 * Sets the two injected fields of TrainMaterialFragment for Dagger. The constructor keeps one
 * Provider per field, and injectMembers takes a value from each provider and assigns it through
 * the static helpers, data view first and then presenter. The helpers write the fragment's
 * package-visible fields directly, so they need direct field access and share the fragment's
 * package.
 */
package com.zalnenor.tjxs.biz.train;

import com.zalnenor.tjxs.biz.train.adapter.TrainMaterialDataView;
import com.zalnenor.tjxs.presenter.impl.TrainDocPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainMaterialFragment_MembersInjector implements MembersInjector<TrainMaterialFragment> {
  private final Provider<TrainMaterialDataView> mDataViewProvider;

  private final Provider<TrainDocPresenterImpl> mTrainDocPresenterProvider;

  public TrainMaterialFragment_MembersInjector(
      Provider<TrainMaterialDataView> mDataViewProvider,
      Provider<TrainDocPresenterImpl> mTrainDocPresenterProvider) {
    this.mDataViewProvider = mDataViewProvider;
    this.mTrainDocPresenterProvider = mTrainDocPresenterProvider;
  }

  public static MembersInjector<TrainMaterialFragment> create(
      Provider<TrainMaterialDataView> mDataViewProvider,
      Provider<TrainDocPresenterImpl> mTrainDocPresenterProvider) {
    return new TrainMaterialFragment_MembersInjector(
        mDataViewProvider, mTrainDocPresenterProvider);
  }

  @Override
  public void injectMembers(TrainMaterialFragment instance) {
    // Whether get() returns a new or a shared instance depends on how each provider is bound.
    injectMDataView(instance, mDataViewProvider.get());
    injectMTrainDocPresenter(instance, mTrainDocPresenterProvider.get());
  }

  public static void injectMDataView(
      TrainMaterialFragment instance, TrainMaterialDataView mDataView) {
    instance.mDataView = mDataView;
  }

  public static void injectMTrainDocPresenter(
      TrainMaterialFragment instance, TrainDocPresenterImpl mTrainDocPresenter) {
    instance.mTrainDocPresenter = mTrainDocPresenter;
  }
}
