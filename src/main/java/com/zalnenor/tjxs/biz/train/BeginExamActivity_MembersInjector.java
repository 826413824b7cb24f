/*
 * Sets BeginExamActivity's presenter field from a provider captured at construction. injectMembers
 * asks the provider for a value on each call, and the static injectMTrainExamStartPresenter lets a
 * caller assign the field directly.
 */
package com.zalnenor.tjxs.biz.train;

import com.zalnenor.tjxs.presenter.impl.TrainExamStartPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeginExamActivity_MembersInjector implements MembersInjector<BeginExamActivity> {
  private final Provider<TrainExamStartPresenterImpl> mTrainExamStartPresenterProvider;

  public BeginExamActivity_MembersInjector(
      Provider<TrainExamStartPresenterImpl> mTrainExamStartPresenterProvider) {
    this.mTrainExamStartPresenterProvider = mTrainExamStartPresenterProvider;
  }

  public static MembersInjector<BeginExamActivity> create(
      Provider<TrainExamStartPresenterImpl> mTrainExamStartPresenterProvider) {
    return new BeginExamActivity_MembersInjector(mTrainExamStartPresenterProvider);
  }

  @Override
  public void injectMembers(BeginExamActivity instance) {
    injectMTrainExamStartPresenter(instance, mTrainExamStartPresenterProvider.get());
  }

  public static void injectMTrainExamStartPresenter(
      BeginExamActivity instance, TrainExamStartPresenterImpl mTrainExamStartPresenter) {
    // Assigns the field directly, so mTrainExamStartPresenter must stay visible to this package
    // and not be private.
    instance.mTrainExamStartPresenter = mTrainExamStartPresenter;
  }
}
