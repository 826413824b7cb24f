/*
 * A Dagger MembersInjector that sets the single @Inject presenter field of
 * MultiAppealListActivity. Each injectMembers call asks its Provider for a value and assigns it
 * directly to the field.
 */
package com.zalnenor.tjxs.biz.appeal;

import com.zalnenor.tjxs.presenter.impl.OrderComplainsPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiAppealListActivity_MembersInjector implements MembersInjector<MultiAppealListActivity> {
  private final Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider;

  public MultiAppealListActivity_MembersInjector(
      Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider) {
    this.mOrderComplainsPresenterProvider = mOrderComplainsPresenterProvider;
  }

  public static MembersInjector<MultiAppealListActivity> create(
      Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider) {
    return new MultiAppealListActivity_MembersInjector(mOrderComplainsPresenterProvider);
  }

  @Override
  public void injectMembers(MultiAppealListActivity instance) {
    // Called through getActivityComponent().inject(this) before the activity attaches the
    // presenter.
    injectMOrderComplainsPresenter(instance, mOrderComplainsPresenterProvider.get());
  }

  public static void injectMOrderComplainsPresenter(
      MultiAppealListActivity instance,
      OrderComplainsPresenterImpl mOrderComplainsPresenter) {
    instance.mOrderComplainsPresenter = mOrderComplainsPresenter;
  }
}
