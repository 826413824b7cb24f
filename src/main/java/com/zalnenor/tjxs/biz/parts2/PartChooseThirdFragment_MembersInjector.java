/*
 * Dagger members injector for PartChooseThirdFragment. create wraps a presenter Provider, and each
 * injectMembers call takes one instance from it and writes it straight into the fragment's
 * package-private mPartSearchPresenterImpl field.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.PartSearchPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartChooseThirdFragment_MembersInjector implements MembersInjector<PartChooseThirdFragment> {
  private final Provider<PartSearchPresenterImpl> mPartSearchPresenterImplProvider;

  public PartChooseThirdFragment_MembersInjector(Provider<PartSearchPresenterImpl> mPartSearchPresenterImplProvider) {
    this.mPartSearchPresenterImplProvider = mPartSearchPresenterImplProvider;
  }

  public static MembersInjector<PartChooseThirdFragment> create(Provider<PartSearchPresenterImpl> mPartSearchPresenterImplProvider) {
    return new PartChooseThirdFragment_MembersInjector(mPartSearchPresenterImplProvider);
  }

  @Override
  public void injectMembers(PartChooseThirdFragment instance) {
    // Whether each call gets a new or a shared presenter depends on the Provider passed to create.
    injectMPartSearchPresenterImpl(instance, mPartSearchPresenterImplProvider.get());
  }

  public static void injectMPartSearchPresenterImpl(PartChooseThirdFragment instance,
      PartSearchPresenterImpl mPartSearchPresenterImpl) {
    // A direct field write, which is why the fragment's field cannot be private.
    instance.mPartSearchPresenterImpl = mPartSearchPresenterImpl;
  }
}
