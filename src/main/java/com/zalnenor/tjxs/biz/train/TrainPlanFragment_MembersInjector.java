/*
 * Sets the two injected fields of TrainPlanFragment for Dagger. The constructor keeps one Provider
 * per field, and injectMembers takes a value from each provider and assigns it through the static
 * helpers, permission manager first and then presenter. The helpers write the fragment's
 * package-visible fields directly, so they need direct field access and share the fragment's
 * package.
 */
package com.zalnenor.tjxs.biz.train;

import com.zalnenor.tjxs.presenter.impl.TrainPlanPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainPlanFragment_MembersInjector implements MembersInjector<TrainPlanFragment> {
  private final Provider<PermissionManager> mPerManagerProvider;

  private final Provider<TrainPlanPresenterImpl> mTrainPlanPresenterProvider;

  public TrainPlanFragment_MembersInjector(
      Provider<PermissionManager> mPerManagerProvider,
      Provider<TrainPlanPresenterImpl> mTrainPlanPresenterProvider) {
    this.mPerManagerProvider = mPerManagerProvider;
    this.mTrainPlanPresenterProvider = mTrainPlanPresenterProvider;
  }

  public static MembersInjector<TrainPlanFragment> create(
      Provider<PermissionManager> mPerManagerProvider,
      Provider<TrainPlanPresenterImpl> mTrainPlanPresenterProvider) {
    return new TrainPlanFragment_MembersInjector(mPerManagerProvider, mTrainPlanPresenterProvider);
  }

  @Override
  public void injectMembers(TrainPlanFragment instance) {
    // Whether get() returns a new or a shared instance depends on how each provider is bound.
    injectMPerManager(instance, mPerManagerProvider.get());
    injectMTrainPlanPresenter(instance, mTrainPlanPresenterProvider.get());
  }

  public static void injectMPerManager(
      TrainPlanFragment instance, PermissionManager mPerManager) {
    instance.mPerManager = mPerManager;
  }

  public static void injectMTrainPlanPresenter(
      TrainPlanFragment instance, TrainPlanPresenterImpl mTrainPlanPresenter) {
    instance.mTrainPlanPresenter = mTrainPlanPresenter;
  }
}
