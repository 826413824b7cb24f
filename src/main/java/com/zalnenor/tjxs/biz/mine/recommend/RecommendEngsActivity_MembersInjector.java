/*
 * Fills the presenter field of RecommendEngsActivity from a Dagger provider. injectMembers takes
 * one instance from the provider and writes it into the package-private field, so this class must
 * share that package. create wraps a provider in a new injector, and the static inject method
 * assigns a given presenter directly.
 */
package com.zalnenor.tjxs.biz.mine.recommend;

import com.zalnenor.tjxs.presenter.impl.RecommendEngsPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendEngsActivity_MembersInjector implements MembersInjector<RecommendEngsActivity> {
  private final Provider<RecommendEngsPresenterImpl> mRecommendEngsPresenterProvider;

  public RecommendEngsActivity_MembersInjector(
      Provider<RecommendEngsPresenterImpl> mRecommendEngsPresenterProvider) {
    this.mRecommendEngsPresenterProvider = mRecommendEngsPresenterProvider;
  }

  public static MembersInjector<RecommendEngsActivity> create(
      Provider<RecommendEngsPresenterImpl> mRecommendEngsPresenterProvider) {
    return new RecommendEngsActivity_MembersInjector(mRecommendEngsPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendEngsActivity instance) {
    injectMRecommendEngsPresenter(instance, mRecommendEngsPresenterProvider.get());
  }

  public static void injectMRecommendEngsPresenter(RecommendEngsActivity instance,
      RecommendEngsPresenterImpl mRecommendEngsPresenter) {
    instance.mRecommendEngsPresenter = mRecommendEngsPresenter;
  }
}
