/*
 * Fills StepRecodeActivity's presenter field from a provider: create wraps the provider, and each
 * injectMembers call takes one instance from it and writes it into the package-visible field,
 * which initInject then attaches to the view.
 */
package com.zalnenor.tjxs.biz.order.repair.step;

import com.zalnenor.tjxs.presenter.impl.StepRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepRecodeActivity_MembersInjector
    implements MembersInjector<StepRecodeActivity> {
  private final Provider<StepRecodePresenterImpl> mStepRecodePresenterProvider;

  public StepRecodeActivity_MembersInjector(
      Provider<StepRecodePresenterImpl> mStepRecodePresenterProvider) {
    this.mStepRecodePresenterProvider = mStepRecodePresenterProvider;
  }

  public static MembersInjector<StepRecodeActivity> create(
      Provider<StepRecodePresenterImpl> mStepRecodePresenterProvider) {
    return new StepRecodeActivity_MembersInjector(
        mStepRecodePresenterProvider);
  }

  @Override
  public void injectMembers(StepRecodeActivity instance) {
    injectMStepRecodePresenter(instance, mStepRecodePresenterProvider.get());
  }

  public static void injectMStepRecodePresenter(StepRecodeActivity instance, StepRecodePresenterImpl mStepRecodePresenter) {
    instance.mStepRecodePresenter = mStepRecodePresenter;
  }
}
