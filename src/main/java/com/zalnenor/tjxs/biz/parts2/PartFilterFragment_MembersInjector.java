/*
 * Sets the two presenters of a PartFilterFragment. create stores a provider for each, and
 * injectMembers pulls one value from each provider and writes it through the matching static
 * setter. Those setters assign the fragment's package-visible fields directly, so they can also be
 * called on their own with a ready value.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.PartChoosePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SlideFilterPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartFilterFragment_MembersInjector implements MembersInjector<PartFilterFragment> {
  private final Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider;

  private final Provider<PartChoosePresenterImpl> mPartChoosePresenterProvider;

  public PartFilterFragment_MembersInjector(
      Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider,
      Provider<PartChoosePresenterImpl> mPartChoosePresenterProvider) {
    this.mSlideFilterPresenterProvider = mSlideFilterPresenterProvider;
    this.mPartChoosePresenterProvider = mPartChoosePresenterProvider;
  }

  public static MembersInjector<PartFilterFragment> create(
      Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider,
      Provider<PartChoosePresenterImpl> mPartChoosePresenterProvider) {
    return new PartFilterFragment_MembersInjector(mSlideFilterPresenterProvider,
        mPartChoosePresenterProvider);
  }

  @Override
  public void injectMembers(PartFilterFragment instance) {
    // The slide-filter presenter is set first, then the part-choose presenter. Both must be in
    // place before PartFilterFragment.initInject calls attachView on them.
    injectMSlideFilterPresenter(instance, mSlideFilterPresenterProvider.get());
    injectMPartChoosePresenter(instance, mPartChoosePresenterProvider.get());
  }

  public static void injectMSlideFilterPresenter(PartFilterFragment instance,
      SlideFilterPresenterImpl mSlideFilterPresenter) {
    instance.mSlideFilterPresenter = mSlideFilterPresenter;
  }

  public static void injectMPartChoosePresenter(PartFilterFragment instance,
      PartChoosePresenterImpl mPartChoosePresenter) {
    instance.mPartChoosePresenter = mPartChoosePresenter;
  }
}
