/*
 * Sets the mFeedBackPresenter field of a FeedBackActivity under Dagger's MembersInjector contract.
 * injectMembers draws a presenter from the stored Provider on each call and passes it to the
 * static injectMFeedBackPresenter, which assigns the field directly.
 */
package com.zalnenor.tjxs.biz.mine;

import com.zalnenor.tjxs.presenter.impl.FeedBackPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackPresenterImpl> mFeedBackPresenterProvider;

  public FeedBackActivity_MembersInjector(
      Provider<FeedBackPresenterImpl> mFeedBackPresenterProvider) {
    this.mFeedBackPresenterProvider = mFeedBackPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackPresenterImpl> mFeedBackPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mFeedBackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    injectMFeedBackPresenter(instance, mFeedBackPresenterProvider.get());
  }

  public static void injectMFeedBackPresenter(
      FeedBackActivity instance, FeedBackPresenterImpl mFeedBackPresenter) {
    // A direct assignment like this needs the field to stay non-private.
    instance.mFeedBackPresenter = mFeedBackPresenter;
  }
}
