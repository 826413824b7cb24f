/*
 * Sets the single presenter field of SecondServiceActivity from a Dagger provider. The constructor
 * and create only keep the provider, and injectMembers fetches from it when the activity is
 * injected.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.SecondServicePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondServiceActivity_MembersInjector implements MembersInjector<SecondServiceActivity> {
  private final Provider<SecondServicePresenterImpl> mSecondServicePresenterProvider;

  public SecondServiceActivity_MembersInjector(
      Provider<SecondServicePresenterImpl> mSecondServicePresenterProvider) {
    this.mSecondServicePresenterProvider = mSecondServicePresenterProvider;
  }

  public static MembersInjector<SecondServiceActivity> create(
      Provider<SecondServicePresenterImpl> mSecondServicePresenterProvider) {
    return new SecondServiceActivity_MembersInjector(mSecondServicePresenterProvider);
  }

  /**
   * The field stays null until this runs, so the activity's attachView call must come after
   * injection.
   */
  @Override
  public void injectMembers(SecondServiceActivity instance) {
    injectMSecondServicePresenter(instance, mSecondServicePresenterProvider.get());
  }

  public static void injectMSecondServicePresenter(SecondServiceActivity instance,
      SecondServicePresenterImpl mSecondServicePresenter) {
    instance.mSecondServicePresenter = mSecondServicePresenter;
  }
}
