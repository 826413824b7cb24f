/*
 * Sets the two presenter fields of a MyMsgDetActivity from the providers passed to create.
 * injectMembers calls each provider's get() and hands the result to a static setter that writes
 * the activity field directly. MyMsgDetActivity.initInject relies on both fields being set before
 * it calls attachView.
 */
package com.zalnenor.tjxs.biz.msg;

import com.zalnenor.tjxs.presenter.impl.MsgOperPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SharePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMsgDetActivity_MembersInjector implements MembersInjector<MyMsgDetActivity> {
  /**
   * Provider values are fetched on each injection, not when the injector is built.
   */
  private final Provider<MsgOperPresenterImpl> mMsgOperPresenterProvider;

  private final Provider<SharePresenterImpl> mSharePresenterProvider;

  public MyMsgDetActivity_MembersInjector(
      Provider<MsgOperPresenterImpl> mMsgOperPresenterProvider,
      Provider<SharePresenterImpl> mSharePresenterProvider) {
    this.mMsgOperPresenterProvider = mMsgOperPresenterProvider;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  public static MembersInjector<MyMsgDetActivity> create(
      Provider<MsgOperPresenterImpl> mMsgOperPresenterProvider,
      Provider<SharePresenterImpl> mSharePresenterProvider) {
    return new MyMsgDetActivity_MembersInjector(mMsgOperPresenterProvider, mSharePresenterProvider);
  }

  /**
   * Sets the operation presenter first; if it fails, mSharePresenter stays unset.
   */
  @Override
  public void injectMembers(MyMsgDetActivity instance) {
    injectMMsgOperPresenter(instance, mMsgOperPresenterProvider.get());
    injectMSharePresenter(instance, mSharePresenterProvider.get());
  }

  public static void injectMMsgOperPresenter(MyMsgDetActivity instance,
      MsgOperPresenterImpl mMsgOperPresenter) {
    instance.mMsgOperPresenter = mMsgOperPresenter;
  }

  public static void injectMSharePresenter(MyMsgDetActivity instance,
      SharePresenterImpl mSharePresenter) {
    instance.mSharePresenter = mSharePresenter;
  }
}
