/*
 * Dagger members injector that writes the PartCheckPresenterImpl from its provider into
 * PartFragment's package-visible @Inject field.
 */
package com.zalnenor.tjxs.biz.parts;

import com.zalnenor.tjxs.presenter.impl.PartCheckPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PartFragment_MembersInjector implements MembersInjector<PartFragment> {
  /**
   * Kept as a Provider so every injectMembers call gets its value at injection time.
   */
  private final Provider<PartCheckPresenterImpl> mPartCheckPresenterImplProvider;

  public PartFragment_MembersInjector(
      Provider<PartCheckPresenterImpl> mPartCheckPresenterImplProvider) {
    this.mPartCheckPresenterImplProvider = mPartCheckPresenterImplProvider;
  }

  public static MembersInjector<PartFragment> create(
      Provider<PartCheckPresenterImpl> mPartCheckPresenterImplProvider) {
    return new PartFragment_MembersInjector(mPartCheckPresenterImplProvider);
  }

  /**
   * Fetches one presenter per call and assigns it through the static helper below.
   */
  @Override
  public void injectMembers(PartFragment instance) {
    injectMPartCheckPresenterImpl(instance, mPartCheckPresenterImplProvider.get());
  }

  public static void injectMPartCheckPresenterImpl(
      PartFragment instance, PartCheckPresenterImpl mPartCheckPresenterImpl) {
    instance.mPartCheckPresenterImpl = mPartCheckPresenterImpl;
  }
}
