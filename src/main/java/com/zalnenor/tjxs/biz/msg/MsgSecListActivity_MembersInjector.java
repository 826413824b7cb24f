/*
 * Fills six fields of a MsgSecListActivity from the javax.inject Provider objects it is built
 * with. create (or the constructor) stores one Provider per field, and injectMembers calls get()
 * on each and passes the value to a matching static setter. Those setters write straight into the
 * activity's fields, so they can also be called alone to set one field. The activity must already
 * exist when injectMembers runs, and it does nothing else to the activity.
 */
package com.zalnenor.tjxs.biz.msg;

import com.zalnenor.tjxs.biz.msg.adapter.MsgSecListView;
import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MsgListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderCheckPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PushHistoryReadPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgSecListActivity_MembersInjector implements MembersInjector<MsgSecListActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call, so one injector can serve many
   * activity instances; whether they share an object depends on how the provider was bound.
   */
  private final Provider<MsgListPresenterImpl> mMsgListPresenterProvider;

  private final Provider<OrderCheckPresenterImpl> mOrderCheckPresenterProvider;

  private final Provider<LocationPresenterImpl> mLocationPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<PushHistoryReadPresenterImpl> mPushHistoryReadPresenterProvider;

  private final Provider<MsgSecListView> mMsgNotifyViewProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public MsgSecListActivity_MembersInjector(
      Provider<MsgListPresenterImpl> mMsgListPresenterProvider,
      Provider<OrderCheckPresenterImpl> mOrderCheckPresenterProvider,
      Provider<LocationPresenterImpl> mLocationPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<PushHistoryReadPresenterImpl> mPushHistoryReadPresenterProvider,
      Provider<MsgSecListView> mMsgNotifyViewProvider) {
    this.mMsgListPresenterProvider = mMsgListPresenterProvider;
    this.mOrderCheckPresenterProvider = mOrderCheckPresenterProvider;
    this.mLocationPresenterProvider = mLocationPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mPushHistoryReadPresenterProvider = mPushHistoryReadPresenterProvider;
    this.mMsgNotifyViewProvider = mMsgNotifyViewProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; swapping two providers of the
   * same type here would not be caught by the compiler.
   */
  public static MembersInjector<MsgSecListActivity> create(
      Provider<MsgListPresenterImpl> mMsgListPresenterProvider,
      Provider<OrderCheckPresenterImpl> mOrderCheckPresenterProvider,
      Provider<LocationPresenterImpl> mLocationPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<PushHistoryReadPresenterImpl> mPushHistoryReadPresenterProvider,
      Provider<MsgSecListView> mMsgNotifyViewProvider) {
    return new MsgSecListActivity_MembersInjector(mMsgListPresenterProvider, mOrderCheckPresenterProvider, mLocationPresenterProvider, mPermissionManagerProvider, mPushHistoryReadPresenterProvider, mMsgNotifyViewProvider);
  }

  /**
   * Assigns the fields one after another in this order; if a provider's get() throws, the fields
   * after it stay unset while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(MsgSecListActivity instance) {
    injectMMsgListPresenter(instance, mMsgListPresenterProvider.get());
    injectMOrderCheckPresenter(instance, mOrderCheckPresenterProvider.get());
    injectMLocationPresenter(instance, mLocationPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMPushHistoryReadPresenter(instance, mPushHistoryReadPresenterProvider.get());
    injectMMsgNotifyView(instance, mMsgNotifyViewProvider.get());
  }

  /**
   * Writes the field directly, so the activity's field must be visible from this package; a null
   * argument is stored as is.
   */
  public static void injectMMsgListPresenter(MsgSecListActivity instance,
      MsgListPresenterImpl mMsgListPresenter) {
    instance.mMsgListPresenter = mMsgListPresenter;
  }

  public static void injectMOrderCheckPresenter(MsgSecListActivity instance,
      OrderCheckPresenterImpl mOrderCheckPresenter) {
    instance.mOrderCheckPresenter = mOrderCheckPresenter;
  }

  public static void injectMLocationPresenter(MsgSecListActivity instance,
      LocationPresenterImpl mLocationPresenter) {
    instance.mLocationPresenter = mLocationPresenter;
  }

  public static void injectMPermissionManager(MsgSecListActivity instance,
      PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMPushHistoryReadPresenter(MsgSecListActivity instance,
      PushHistoryReadPresenterImpl mPushHistoryReadPresenter) {
    instance.mPushHistoryReadPresenter = mPushHistoryReadPresenter;
  }

  /**
   * The provider type is MsgSecListView while the target field is named mMsgNotifyView; the setter
   * links them by position only.
   */
  public static void injectMMsgNotifyView(MsgSecListActivity instance,
      MsgSecListView mMsgNotifyView) {
    instance.mMsgNotifyView = mMsgNotifyView;
  }
}
