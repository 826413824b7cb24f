/*
 * Fills the activity's presenter field from a provider, either through injectMembers or by handing
 * a ready instance to the static setter.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.MyCertListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCertListActivity_MembersInjector implements MembersInjector<MyCertListActivity> {
  private final Provider<MyCertListPresenterImpl> mMyCertListPresenterProvider;

  public MyCertListActivity_MembersInjector(
      Provider<MyCertListPresenterImpl> mMyCertListPresenterProvider) {
    this.mMyCertListPresenterProvider = mMyCertListPresenterProvider;
  }

  public static MembersInjector<MyCertListActivity> create(
      Provider<MyCertListPresenterImpl> mMyCertListPresenterProvider) {
    return new MyCertListActivity_MembersInjector(mMyCertListPresenterProvider);
  }

  @Override
  public void injectMembers(MyCertListActivity instance) {
    // Asks the provider on each call, so whether activities share a presenter depends on the
    // provider's scope.
    injectMMyCertListPresenter(instance, mMyCertListPresenterProvider.get());
  }

  public static void injectMMyCertListPresenter(MyCertListActivity instance,
      MyCertListPresenterImpl mMyCertListPresenter) {
    instance.mMyCertListPresenter = mMyCertListPresenter;
  }
}
