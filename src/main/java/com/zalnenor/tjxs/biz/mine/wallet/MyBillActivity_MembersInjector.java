/*
 * Sets the presenter field on a MyBillActivity from a Provider. The constructor or create stores
 * the provider. injectMembers takes one presenter from it and passes it to the static
 * injectMMyBillPresenter, which writes it straight into the activity's field.
 */
package com.zalnenor.tjxs.biz.mine.wallet;

import com.zalnenor.tjxs.presenter.impl.MyBillPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBillActivity_MembersInjector implements MembersInjector<MyBillActivity> {
  private final Provider<MyBillPresenterImpl> mMyBillPresenterProvider;

  public MyBillActivity_MembersInjector(Provider<MyBillPresenterImpl> mMyBillPresenterProvider) {
    this.mMyBillPresenterProvider = mMyBillPresenterProvider;
  }

  public static MembersInjector<MyBillActivity> create(
      Provider<MyBillPresenterImpl> mMyBillPresenterProvider) {
    return new MyBillActivity_MembersInjector(mMyBillPresenterProvider);
  }

  @Override
  public void injectMembers(MyBillActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // the provider's scope.
    injectMMyBillPresenter(instance, mMyBillPresenterProvider.get());
  }

  public static void injectMMyBillPresenter(
      MyBillActivity instance, MyBillPresenterImpl mMyBillPresenter) {
    instance.mMyBillPresenter = mMyBillPresenter;
  }
}
