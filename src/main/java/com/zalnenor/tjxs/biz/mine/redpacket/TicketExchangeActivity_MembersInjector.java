/*
 * Fills the presenter field of a TicketExchangeActivity from a Dagger Provider. create wraps the
 * provider in an injector, and each injectMembers call takes one instance and assigns it through
 * the static setter.
 */
package com.zalnenor.tjxs.biz.mine.redpacket;

import com.zalnenor.tjxs.presenter.impl.TicketExchangePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketExchangeActivity_MembersInjector implements MembersInjector<TicketExchangeActivity> {
  private final Provider<TicketExchangePresenterImpl> mTicketExchangePresenterProvider;

  public TicketExchangeActivity_MembersInjector(
      Provider<TicketExchangePresenterImpl> mTicketExchangePresenterProvider) {
    this.mTicketExchangePresenterProvider = mTicketExchangePresenterProvider;
  }

  public static MembersInjector<TicketExchangeActivity> create(
      Provider<TicketExchangePresenterImpl> mTicketExchangePresenterProvider) {
    return new TicketExchangeActivity_MembersInjector(mTicketExchangePresenterProvider);
  }

  @Override
  public void injectMembers(TicketExchangeActivity instance) {
    // Calls get on every injection, so the provider's scope decides whether instances are shared.
    injectMTicketExchangePresenter(instance, mTicketExchangePresenterProvider.get());
  }

  /**
   * Static, so the assignment can be reused without an injector; it sets the package-visible field
   * directly.
   */
  public static void injectMTicketExchangePresenter(TicketExchangeActivity instance,
      TicketExchangePresenterImpl mTicketExchangePresenter) {
    instance.mTicketExchangePresenter = mTicketExchangePresenter;
  }
}
