/*
 * Fills SearchActivity's presenter field from a Provider. injectMembers takes one instance from
 * the provider on each call and passes it to the static helper, which writes the package-visible
 * field directly; this is why mHotSearchPresenter is not private in the activity.
 */
package com.zalnenor.tjxs.biz.common;

import com.zalnenor.tjxs.presenter.impl.HotSearchPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<HotSearchPresenterImpl> mHotSearchPresenterProvider;

  public SearchActivity_MembersInjector(Provider<HotSearchPresenterImpl> mHotSearchPresenterProvider) {
    this.mHotSearchPresenterProvider = mHotSearchPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<HotSearchPresenterImpl> mHotSearchPresenterProvider) {
    return new SearchActivity_MembersInjector(mHotSearchPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // get is called on every injection, so whether instances are shared depends on the binding
    // behind the provider.
    injectMHotSearchPresenter(instance, mHotSearchPresenterProvider.get());
  }

  public static void injectMHotSearchPresenter(SearchActivity instance,
      HotSearchPresenterImpl mHotSearchPresenter) {
    instance.mHotSearchPresenter = mHotSearchPresenter;
  }
}
