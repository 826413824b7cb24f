/*
 * Dagger member injector for BaseSearchActivity. injectMembers takes one HotSearchPresenterImpl
 * from the provider on each call and assigns it to the activity's presenter field. The static
 * injectMHotSearchPresenter does only that assignment and can be called on its own with a
 * presenter already in hand.
 */
package com.zalnenor.tjxs.biz.common;

import com.zalnenor.tjxs.presenter.impl.HotSearchPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSearchActivity_MembersInjector implements MembersInjector<BaseSearchActivity> {
  /**
   * Whether get() returns a new presenter or a shared one depends on how the provider is scoped.
   */
  private final Provider<HotSearchPresenterImpl> mHotSearchPresenterProvider;

  public BaseSearchActivity_MembersInjector(
      Provider<HotSearchPresenterImpl> mHotSearchPresenterProvider) {
    this.mHotSearchPresenterProvider = mHotSearchPresenterProvider;
  }

  public static MembersInjector<BaseSearchActivity> create(
      Provider<HotSearchPresenterImpl> mHotSearchPresenterProvider) {
    return new BaseSearchActivity_MembersInjector(mHotSearchPresenterProvider);
  }

  @Override
  public void injectMembers(BaseSearchActivity instance) {
    injectMHotSearchPresenter(instance, mHotSearchPresenterProvider.get());
  }

  public static void injectMHotSearchPresenter(
      BaseSearchActivity instance, HotSearchPresenterImpl mHotSearchPresenter) {
    instance.mHotSearchPresenter = mHotSearchPresenter;
  }
}
