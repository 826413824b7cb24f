/*
 * Sets the single presenter field of a RepairSingleChooseActivity. injectMembers pulls one
 * instance from the Provider given at construction and writes it directly into the activity's
 * package-visible field. The activity calls attachView on that field in initInject, so it must be
 * set before then.
 */
package com.zalnenor.tjxs.biz.order.repair;

import com.zalnenor.tjxs.presenter.impl.RepairSingleChoosePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairSingleChooseActivity_MembersInjector implements MembersInjector<RepairSingleChooseActivity> {
  private final Provider<RepairSingleChoosePresenterImpl> mRepairSingleChoosePresenterProvider;

  public RepairSingleChooseActivity_MembersInjector(
      Provider<RepairSingleChoosePresenterImpl> mRepairSingleChoosePresenterProvider) {
    this.mRepairSingleChoosePresenterProvider = mRepairSingleChoosePresenterProvider;
  }

  public static MembersInjector<RepairSingleChooseActivity> create(
      Provider<RepairSingleChoosePresenterImpl> mRepairSingleChoosePresenterProvider) {
    return new RepairSingleChooseActivity_MembersInjector(mRepairSingleChoosePresenterProvider);
  }

  @Override
  public void injectMembers(RepairSingleChooseActivity instance) {
    injectMRepairSingleChoosePresenter(instance, mRepairSingleChoosePresenterProvider.get());
  }

  /**
   * Can be called on its own to set the field from an instance already in hand, without going
   * through a Provider.
   */
  public static void injectMRepairSingleChoosePresenter(RepairSingleChooseActivity instance,
      RepairSingleChoosePresenterImpl mRepairSingleChoosePresenter) {
    instance.mRepairSingleChoosePresenter = mRepairSingleChoosePresenter;
  }
}
