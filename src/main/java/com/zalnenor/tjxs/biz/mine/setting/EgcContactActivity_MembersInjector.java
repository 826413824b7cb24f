/*
 * Injects EgcContactActivity's two presenter fields from Dagger providers. The constructor and
 * create only store the providers. injectMembers takes an instance from each, the contact-loading
 * presenter first and then the add/update presenter. The static helpers assign them straight to
 * the activity's fields. The activity calls attachView on both right after injection, so both
 * assignments must run before initInject continues.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.UrgentContactAddPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UrgentContactPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EgcContactActivity_MembersInjector implements MembersInjector<EgcContactActivity> {
  private final Provider<UrgentContactPresenterImpl> mUrgentContactPresenterProvider;

  private final Provider<UrgentContactAddPresenterImpl> mUrgentContactAddPresenterProvider;

  public EgcContactActivity_MembersInjector(
      Provider<UrgentContactPresenterImpl> mUrgentContactPresenterProvider,
      Provider<UrgentContactAddPresenterImpl> mUrgentContactAddPresenterProvider) {
    this.mUrgentContactPresenterProvider = mUrgentContactPresenterProvider;
    this.mUrgentContactAddPresenterProvider = mUrgentContactAddPresenterProvider;
  }

  public static MembersInjector<EgcContactActivity> create(
      Provider<UrgentContactPresenterImpl> mUrgentContactPresenterProvider,
      Provider<UrgentContactAddPresenterImpl> mUrgentContactAddPresenterProvider) {
    return new EgcContactActivity_MembersInjector(mUrgentContactPresenterProvider, mUrgentContactAddPresenterProvider);
  }

  @Override
  public void injectMembers(EgcContactActivity instance) {
    injectMUrgentContactPresenter(instance, mUrgentContactPresenterProvider.get());
    injectMUrgentContactAddPresenter(instance, mUrgentContactAddPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the field in EgcContactActivity must keep this name and stay
   * visible within the package.
   */
  public static void injectMUrgentContactPresenter(
      EgcContactActivity instance,
      UrgentContactPresenterImpl mUrgentContactPresenter) {
    instance.mUrgentContactPresenter = mUrgentContactPresenter;
  }

  public static void injectMUrgentContactAddPresenter(
      EgcContactActivity instance,
      UrgentContactAddPresenterImpl mUrgentContactAddPresenter) {
    instance.mUrgentContactAddPresenter = mUrgentContactAddPresenter;
  }
}
