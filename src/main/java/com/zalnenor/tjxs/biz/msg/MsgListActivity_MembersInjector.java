/*
 * Dagger member injector for MsgListActivity. It keeps one provider per @Inject field, and
 * injectMembers takes a value from each provider and assigns it straight to the activity's
 * package-visible field. The static per-field methods set a single field without going through a
 * provider.
 */
package com.zalnenor.tjxs.biz.msg;

import com.zalnenor.tjxs.biz.msg.adapter.MsgListView;
import com.zalnenor.tjxs.presenter.impl.MsgTypesPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgListActivity_MembersInjector implements MembersInjector<MsgListActivity> {
  private final Provider<MsgTypesPresenterImpl> mMsgTypesPresenterProvider;
  private final Provider<MsgListView> mMsgListViewProvider;

  public MsgListActivity_MembersInjector(
      Provider<MsgTypesPresenterImpl> mMsgTypesPresenterProvider,
      Provider<MsgListView> mMsgListViewProvider) {
    this.mMsgTypesPresenterProvider = mMsgTypesPresenterProvider;
    this.mMsgListViewProvider = mMsgListViewProvider;
  }

  public static MembersInjector<MsgListActivity> create(
      Provider<MsgTypesPresenterImpl> mMsgTypesPresenterProvider,
      Provider<MsgListView> mMsgListViewProvider) {
    return new MsgListActivity_MembersInjector(mMsgTypesPresenterProvider, mMsgListViewProvider);
  }

  @Override
  public void injectMembers(MsgListActivity instance) {
    // The presenter is fetched and set before the list view. Each call asks the providers again.
    injectMMsgTypesPresenter(instance, mMsgTypesPresenterProvider.get());
    injectMMsgListView(instance, mMsgListViewProvider.get());
  }

  public static void injectMMsgTypesPresenter(
      MsgListActivity instance, MsgTypesPresenterImpl mMsgTypesPresenter) {
    instance.mMsgTypesPresenter = mMsgTypesPresenter;
  }

  public static void injectMMsgListView(
      MsgListActivity instance, MsgListView mMsgListView) {
    instance.mMsgListView = mMsgListView;
  }
}
