/*
 * Fills the two presenter fields of RepairRecodeActivity, the repair record presenter and the
 * image upload presenter, from Dagger providers. injectMembers takes one instance from each
 * Provider in that order and assigns it to the activity's package-visible field. The static inject
 * methods set a single field from a value already in hand. The constructor and create only keep
 * the providers and do not call them yet.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairRecodeActivity_MembersInjector implements MembersInjector<RepairRecodeActivity> {
  private final Provider<RepairRecodePresenterImpl> mRepairRecodePresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider;

  public RepairRecodeActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRepairRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    this.mRepairRecodePresenterProvider = mRepairRecodePresenterProvider;
    this.upLoadImgPresenterProvider = upLoadImgPresenterProvider;
  }

  public static MembersInjector<RepairRecodeActivity> create(
      Provider<RepairRecodePresenterImpl> mRepairRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    return new RepairRecodeActivity_MembersInjector(mRepairRecodePresenterProvider, upLoadImgPresenterProvider);
  }

  /**
   * Each call fetches values from the providers and overwrites any fields already set on that
   * instance.
   */
  @Override
  public void injectMembers(RepairRecodeActivity instance) {
    injectMRepairRecodePresenter(instance, mRepairRecodePresenterProvider.get());
    injectUpLoadImgPresenter(instance, upLoadImgPresenterProvider.get());
  }

  public static void injectMRepairRecodePresenter(RepairRecodeActivity instance,
      RepairRecodePresenterImpl mRepairRecodePresenter) {
    instance.mRepairRecodePresenter = mRepairRecodePresenter;
  }

  public static void injectUpLoadImgPresenter(RepairRecodeActivity instance,
      UpLoadImgPresenterImpl upLoadImgPresenter) {
    instance.upLoadImgPresenter = upLoadImgPresenter;
  }
}
