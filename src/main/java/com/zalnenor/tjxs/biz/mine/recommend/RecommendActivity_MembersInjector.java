/*
 * Fills the two presenter fields of RecommendActivity from Dagger providers. injectMembers asks
 * each provider for an instance and writes it straight into the package-private field, which is
 * why this class sits in the same package. create wraps the two providers in a new injector, and
 * the static inject methods let a caller assign a ready-made presenter without a provider.
 */
package com.zalnenor.tjxs.biz.mine.recommend;

import com.zalnenor.tjxs.presenter.impl.RecommendPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SharePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendActivity_MembersInjector implements MembersInjector<RecommendActivity> {
  private final Provider<RecommendPresenterImpl> mRecommendPresenterProvider;
  private final Provider<SharePresenterImpl> mSharePresenterProvider;

  public RecommendActivity_MembersInjector(
      Provider<RecommendPresenterImpl> mRecommendPresenterProvider,
      Provider<SharePresenterImpl> mSharePresenterProvider) {
    this.mRecommendPresenterProvider = mRecommendPresenterProvider;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  public static MembersInjector<RecommendActivity> create(
      Provider<RecommendPresenterImpl> mRecommendPresenterProvider,
      Provider<SharePresenterImpl> mSharePresenterProvider) {
    return new RecommendActivity_MembersInjector(mRecommendPresenterProvider, mSharePresenterProvider);
  }

  @Override
  public void injectMembers(RecommendActivity instance) {
    // Each call to injectMembers calls get() on both providers. Whether that yields a new
    // presenter or a shared one depends on how each provider is scoped.
    injectMRecommendPresenter(instance, mRecommendPresenterProvider.get());
    injectMSharePresenter(instance, mSharePresenterProvider.get());
  }

  public static void injectMRecommendPresenter(RecommendActivity instance,
      RecommendPresenterImpl mRecommendPresenter) {
    instance.mRecommendPresenter = mRecommendPresenter;
  }

  public static void injectMSharePresenter(RecommendActivity instance,
      SharePresenterImpl mSharePresenter) {
    instance.mSharePresenter = mSharePresenter;
  }
}
