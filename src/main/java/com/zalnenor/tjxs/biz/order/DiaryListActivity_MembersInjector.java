/*
 * Fills DiaryListActivity's @Inject presenter field from a provider. injectMembers takes one
 * presenter from the provider per call and passes it to injectMDiaryListPresenter, which writes
 * the field directly. That works because the field is package-private and this class sits in the
 * same package.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.OrderDiaryListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiaryListActivity_MembersInjector
    implements MembersInjector<DiaryListActivity> {
  private final Provider<OrderDiaryListPresenterImpl> mDiaryListPresenterProvider;

  public DiaryListActivity_MembersInjector(
      Provider<OrderDiaryListPresenterImpl> mDiaryListPresenterProvider) {
    this.mDiaryListPresenterProvider = mDiaryListPresenterProvider;
  }

  public static MembersInjector<DiaryListActivity> create(
      Provider<OrderDiaryListPresenterImpl> mDiaryListPresenterProvider) {
    return new DiaryListActivity_MembersInjector(mDiaryListPresenterProvider);
  }

  @Override
  public void injectMembers(DiaryListActivity instance) {
    injectMDiaryListPresenter(instance, mDiaryListPresenterProvider.get());
  }

  public static void injectMDiaryListPresenter(DiaryListActivity instance,
      OrderDiaryListPresenterImpl mDiaryListPresenter) {
    // Overwrites any presenter already in the field.
    instance.mDiaryListPresenter = mDiaryListPresenter;
  }
}
