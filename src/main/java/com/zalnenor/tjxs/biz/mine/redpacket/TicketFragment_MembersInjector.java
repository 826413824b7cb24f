/*
 * Sets a TicketPresenterImpl on a TicketFragment through Dagger's MembersInjector. Each
 * injectMembers call asks the stored provider for a presenter and hands it to the static injector,
 * which writes it straight into the fragment's mTicketPresenterImpl field, so that field must stay
 * non-private.
 */
package com.zalnenor.tjxs.biz.mine.redpacket;

import com.zalnenor.tjxs.presenter.impl.TicketPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFragment_MembersInjector implements MembersInjector<TicketFragment> {
  private final Provider<TicketPresenterImpl> mTicketPresenterImplProvider;

  public TicketFragment_MembersInjector(Provider<TicketPresenterImpl> mTicketPresenterImplProvider) {
    this.mTicketPresenterImplProvider = mTicketPresenterImplProvider;
  }

  public static MembersInjector<TicketFragment> create(
      Provider<TicketPresenterImpl> mTicketPresenterImplProvider) {
    return new TicketFragment_MembersInjector(mTicketPresenterImplProvider);
  }

  @Override
  public void injectMembers(TicketFragment instance) {
    // The value comes from the provider on every call, so whether it is a shared or new instance
    // depends on how the provider is scoped.
    injectMTicketPresenterImpl(instance, mTicketPresenterImplProvider.get());
  }

  public static void injectMTicketPresenterImpl(TicketFragment instance,
      TicketPresenterImpl mTicketPresenterImpl) {
    instance.mTicketPresenterImpl = mTicketPresenterImpl;
  }
}
