/*
 * Dagger members injector for MyPartSpareActivity. It holds one provider per injected presenter,
 * and injectMembers takes a value from each and writes it straight into the activity's
 * package-visible fields. The static inject methods let other code set a single field without
 * building an injector.
 */
package com.zalnenor.tjxs.biz.partspare;

import com.zalnenor.tjxs.presenter.impl.MyPartSparePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartConditionPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPartSpareActivity_MembersInjector implements MembersInjector<MyPartSpareActivity> {
  private final Provider<MyPartSparePresenterImpl> mMyPartSparePresenterProvider;

  private final Provider<PartConditionPresenterImpl> mPartConditionPresenterImplProvider;

  public MyPartSpareActivity_MembersInjector(
      Provider<MyPartSparePresenterImpl> mMyPartSparePresenterProvider,
      Provider<PartConditionPresenterImpl> mPartConditionPresenterImplProvider) {
    this.mMyPartSparePresenterProvider = mMyPartSparePresenterProvider;
    this.mPartConditionPresenterImplProvider = mPartConditionPresenterImplProvider;
  }

  public static MembersInjector<MyPartSpareActivity> create(
      Provider<MyPartSparePresenterImpl> mMyPartSparePresenterProvider,
      Provider<PartConditionPresenterImpl> mPartConditionPresenterImplProvider) {
    return new MyPartSpareActivity_MembersInjector(
        mMyPartSparePresenterProvider, mPartConditionPresenterImplProvider);
  }

  @Override
  public void injectMembers(MyPartSpareActivity instance) {
    // The activity's initInject calls attachView on both fields right after this runs, so both
    // must be set here.
    injectMMyPartSparePresenter(instance, mMyPartSparePresenterProvider.get());
    injectMPartConditionPresenterImpl(instance, mPartConditionPresenterImplProvider.get());
  }

  public static void injectMMyPartSparePresenter(
      MyPartSpareActivity instance, MyPartSparePresenterImpl mMyPartSparePresenter) {
    instance.mMyPartSparePresenter = mMyPartSparePresenter;
  }

  public static void injectMPartConditionPresenterImpl(
      MyPartSpareActivity instance, PartConditionPresenterImpl mPartConditionPresenterImpl) {
    instance.mPartConditionPresenterImpl = mPartConditionPresenterImpl;
  }
}
