/*
 * Sets the presenter field of a RedPacketActivity from a Dagger Provider. create builds the
 * injector, and injectMembers hands one provided instance to the static setter.
 */
package com.zalnenor.tjxs.biz.mine.redpacket;

import com.zalnenor.tjxs.presenter.impl.RedPacketPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketActivity_MembersInjector implements MembersInjector<RedPacketActivity> {
  private final Provider<RedPacketPresenterImpl> mRedPacketPresenterProvider;

  public RedPacketActivity_MembersInjector(
      Provider<RedPacketPresenterImpl> mRedPacketPresenterProvider) {
    this.mRedPacketPresenterProvider = mRedPacketPresenterProvider;
  }

  public static MembersInjector<RedPacketActivity> create(
      Provider<RedPacketPresenterImpl> mRedPacketPresenterProvider) {
    return new RedPacketActivity_MembersInjector(mRedPacketPresenterProvider);
  }

  @Override
  public void injectMembers(RedPacketActivity instance) {
    // Calls get once per injection, so the provider's scope decides whether activities share a
    // presenter.
    injectMRedPacketPresenter(instance, mRedPacketPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-visible.
   */
  public static void injectMRedPacketPresenter(RedPacketActivity instance,
      RedPacketPresenterImpl mRedPacketPresenter) {
    instance.mRedPacketPresenter = mRedPacketPresenter;
  }
}
