/*
 * Fills the presenter field of DeviceServiceHistoryActivity from a Provider: injectMembers asks
 * the provider for a presenter on each call and hands it to the static setter, which writes the
 * field directly.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.OrderDevicePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceServiceHistoryActivity_MembersInjector implements MembersInjector<DeviceServiceHistoryActivity> {
  /**
   * Whether each get returns a new presenter or a shared one is decided by the provider passed in.
   */
  private final Provider<OrderDevicePresenterImpl> mOrderDevicePresenterProvider;

  public DeviceServiceHistoryActivity_MembersInjector(
      Provider<OrderDevicePresenterImpl> mOrderDevicePresenterProvider) {
    this.mOrderDevicePresenterProvider = mOrderDevicePresenterProvider;
  }

  public static MembersInjector<DeviceServiceHistoryActivity> create(
      Provider<OrderDevicePresenterImpl> mOrderDevicePresenterProvider) {
    return new DeviceServiceHistoryActivity_MembersInjector(mOrderDevicePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceServiceHistoryActivity instance) {
    injectMOrderDevicePresenter(instance, mOrderDevicePresenterProvider.get());
  }

  public static void injectMOrderDevicePresenter(DeviceServiceHistoryActivity instance,
      OrderDevicePresenterImpl mOrderDevicePresenter) {
    // Written from outside the activity class, so the field must stay non-private.
    instance.mOrderDevicePresenter = mOrderDevicePresenter;
  }
}
