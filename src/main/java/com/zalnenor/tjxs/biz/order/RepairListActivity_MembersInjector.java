/*
 * Fills the two presenter fields of RepairListActivity from Dagger providers. injectMembers asks
 * each Provider for an instance, the repair list presenter first and the parts list presenter
 * second, and writes it straight into the activity's package-visible field. The static inject
 * methods do the same job one field at a time. The activity uses both fields right after its
 * component injects it, so both must be set before its attachView calls run.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.PartsListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RepairListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairListActivity_MembersInjector implements MembersInjector<RepairListActivity> {
  private final Provider<RepairListPresenterImpl> mRepairListPresenterProvider;

  private final Provider<PartsListPresenterImpl> mPartsListPresenterImplProvider;

  /**
   * The providers are stored here but not called. Each injectMembers call asks them again, so
   * whether the same presenter comes back depends on the providers' scope.
   */
  public RepairListActivity_MembersInjector(
      Provider<RepairListPresenterImpl> mRepairListPresenterProvider,
      Provider<PartsListPresenterImpl> mPartsListPresenterImplProvider) {
    this.mRepairListPresenterProvider = mRepairListPresenterProvider;
    this.mPartsListPresenterImplProvider = mPartsListPresenterImplProvider;
  }

  public static MembersInjector<RepairListActivity> create(
      Provider<RepairListPresenterImpl> mRepairListPresenterProvider,
      Provider<PartsListPresenterImpl> mPartsListPresenterImplProvider) {
    return new RepairListActivity_MembersInjector(mRepairListPresenterProvider, mPartsListPresenterImplProvider);
  }

  @Override
  public void injectMembers(RepairListActivity instance) {
    injectMRepairListPresenter(instance, mRepairListPresenterProvider.get());
    injectMPartsListPresenterImpl(instance, mPartsListPresenterImplProvider.get());
  }

  public static void injectMRepairListPresenter(RepairListActivity instance,
      RepairListPresenterImpl mRepairListPresenter) {
    instance.mRepairListPresenter = mRepairListPresenter;
  }

  public static void injectMPartsListPresenterImpl(RepairListActivity instance,
      PartsListPresenterImpl mPartsListPresenterImpl) {
    instance.mPartsListPresenterImpl = mPartsListPresenterImpl;
  }
}
