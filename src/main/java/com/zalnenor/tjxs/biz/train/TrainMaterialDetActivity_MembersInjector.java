/*
 * Sets the praise presenter field of a TrainMaterialDetActivity from a Dagger provider.
 * injectMembers asks the provider for an instance on every call and passes it to the static
 * setter. That setter writes the package-visible field directly and can also be called on its own.
 */
package com.zalnenor.tjxs.biz.train;

import com.zalnenor.tjxs.presenter.impl.PraisePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainMaterialDetActivity_MembersInjector implements MembersInjector<TrainMaterialDetActivity> {
  private final Provider<PraisePresenterImpl> mPraisePresenterProvider;

  public TrainMaterialDetActivity_MembersInjector(
      Provider<PraisePresenterImpl> mPraisePresenterProvider) {
    this.mPraisePresenterProvider = mPraisePresenterProvider;
  }

  public static MembersInjector<TrainMaterialDetActivity> create(
      Provider<PraisePresenterImpl> mPraisePresenterProvider) {
    return new TrainMaterialDetActivity_MembersInjector(mPraisePresenterProvider);
  }

  @Override
  public void injectMembers(TrainMaterialDetActivity instance) {
    injectMPraisePresenter(instance, mPraisePresenterProvider.get());
  }

  public static void injectMPraisePresenter(
      TrainMaterialDetActivity instance, PraisePresenterImpl mPraisePresenter) {
    instance.mPraisePresenter = mPraisePresenter;
  }
}
