/*
 * Fills SlideFilterFragment's presenter field from a Provider. Each injectMembers call takes a
 * fresh value from the provider and assigns the package-private field directly, which works
 * because both classes are in the same package; the static create and injectMSlideFilterPresenter
 * members let callers build the injector or set the field without one.
 */
package com.zalnenor.tjxs.biz.main;

import com.zalnenor.tjxs.presenter.impl.SlideFilterPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlideFilterFragment_MembersInjector implements MembersInjector<SlideFilterFragment> {
  private final Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider;

  public SlideFilterFragment_MembersInjector(
      Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider) {
    this.mSlideFilterPresenterProvider = mSlideFilterPresenterProvider;
  }

  public static MembersInjector<SlideFilterFragment> create(
      Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider) {
    return new SlideFilterFragment_MembersInjector(mSlideFilterPresenterProvider);
  }

  @Override
  public void injectMembers(SlideFilterFragment instance) {
    injectMSlideFilterPresenter(instance, mSlideFilterPresenterProvider.get());
  }

  public static void injectMSlideFilterPresenter(SlideFilterFragment instance,
      SlideFilterPresenterImpl mSlideFilterPresenter) {
    instance.mSlideFilterPresenter = mSlideFilterPresenter;
  }
}
