/*
 * Dagger members injector that fills SpecPartCheckListActivity's presenter field from a Provider.
 * injectMembers asks the provider for an instance on every call and hands it to the static helper.
 * The helper writes the package-visible field directly, which is why that field cannot be private.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.SpecPartCheckPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecPartCheckListActivity_MembersInjector implements MembersInjector<SpecPartCheckListActivity> {
  private final Provider<SpecPartCheckPresenterImpl> mPartCheckPresenterImplProvider;

  public SpecPartCheckListActivity_MembersInjector(Provider<SpecPartCheckPresenterImpl> mPartCheckPresenterImplProvider) {
    this.mPartCheckPresenterImplProvider = mPartCheckPresenterImplProvider;
  }

  public static MembersInjector<SpecPartCheckListActivity> create(Provider<SpecPartCheckPresenterImpl> mPartCheckPresenterImplProvider) {
    return new SpecPartCheckListActivity_MembersInjector(mPartCheckPresenterImplProvider);
  }

  @Override
  public void injectMembers(SpecPartCheckListActivity instance) {
    // A fresh get() runs per injection; whether that returns a new or a shared presenter depends
    // on how the provider is scoped.
    injectMPartCheckPresenterImpl(instance, mPartCheckPresenterImplProvider.get());
  }

  public static void injectMPartCheckPresenterImpl(SpecPartCheckListActivity instance,
      SpecPartCheckPresenterImpl mPartCheckPresenterImpl) {
    instance.mPartCheckPresenterImpl = mPartCheckPresenterImpl;
  }
}
