/*
 * Fills StepDetActivity's two presenter fields from providers. create wraps the providers, and
 * each injectMembers call takes one instance from each and assigns it straight into the activity's
 * package-visible fields, which initInject then attaches to the view.
 */
package com.zalnenor.tjxs.biz.order.repair.step;

import com.zalnenor.tjxs.presenter.impl.StepDetPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepDetActivity_MembersInjector
    implements MembersInjector<StepDetActivity> {
  private final Provider<StepDetPresenterImpl> mStepDetPresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> imgPresenterProvider;

  public StepDetActivity_MembersInjector(
      Provider<StepDetPresenterImpl> mStepDetPresenterProvider,
      Provider<UpLoadImgPresenterImpl> imgPresenterProvider) {
    this.mStepDetPresenterProvider = mStepDetPresenterProvider;
    this.imgPresenterProvider = imgPresenterProvider;
  }

  public static MembersInjector<StepDetActivity> create(
      Provider<StepDetPresenterImpl> mStepDetPresenterProvider,
      Provider<UpLoadImgPresenterImpl> imgPresenterProvider) {
    return new StepDetActivity_MembersInjector(
        mStepDetPresenterProvider, imgPresenterProvider);
  }

  @Override
  public void injectMembers(StepDetActivity instance) {
    // The providers are asked again on every call, so whether the activity gets a shared or a
    // fresh presenter depends on the scope behind each provider.
    injectMStepDetPresenter(instance, mStepDetPresenterProvider.get());
    injectImgPresenter(instance, imgPresenterProvider.get());
  }

  public static void injectMStepDetPresenter(StepDetActivity instance, StepDetPresenterImpl mStepDetPresenter) {
    instance.mStepDetPresenter = mStepDetPresenter;
  }

  public static void injectImgPresenter(StepDetActivity instance, UpLoadImgPresenterImpl imgPresenter) {
    instance.imgPresenter = imgPresenter;
  }
}
