/*
 * Fills PartsListActivity's two injected presenter fields from dagger Providers. The constructor
 * or create keeps one provider per field, and injectMembers takes a value from each and assigns it
 * through the matching static setter. PartsListActivity calls attachView on both fields right
 * after getActivityComponent().inject(this), so both must be set by then.
 */
package com.zalnenor.tjxs.biz.parts;

import com.zalnenor.tjxs.presenter.impl.PartConditionPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartsListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartsListActivity_MembersInjector implements MembersInjector<PartsListActivity> {
  private final Provider<PartsListPresenterImpl> mPartsListPresenterProvider;

  private final Provider<PartConditionPresenterImpl> mPartConditionPresenterImplProvider;

  public PartsListActivity_MembersInjector(
      Provider<PartsListPresenterImpl> mPartsListPresenterProvider,
      Provider<PartConditionPresenterImpl> mPartConditionPresenterImplProvider) {
    this.mPartsListPresenterProvider = mPartsListPresenterProvider;
    this.mPartConditionPresenterImplProvider = mPartConditionPresenterImplProvider;
  }

  public static MembersInjector<PartsListActivity> create(
      Provider<PartsListPresenterImpl> mPartsListPresenterProvider,
      Provider<PartConditionPresenterImpl> mPartConditionPresenterImplProvider) {
    return new PartsListActivity_MembersInjector(
        mPartsListPresenterProvider, mPartConditionPresenterImplProvider);
  }

  @Override
  public void injectMembers(PartsListActivity instance) {
    // The list presenter is assigned before the condition presenter; each get() returns whatever
    // instance the binding supplies.
    injectMPartsListPresenter(instance, mPartsListPresenterProvider.get());
    injectMPartConditionPresenterImpl(instance, mPartConditionPresenterImplProvider.get());
  }

  public static void injectMPartsListPresenter(PartsListActivity instance,
      PartsListPresenterImpl mPartsListPresenter) {
    instance.mPartsListPresenter = mPartsListPresenter;
  }

  public static void injectMPartConditionPresenterImpl(PartsListActivity instance,
      PartConditionPresenterImpl mPartConditionPresenterImpl) {
    instance.mPartConditionPresenterImpl = mPartConditionPresenterImpl;
  }
}
