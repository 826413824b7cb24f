/*
 * Dagger factory for MsgSecListView. Every get() call builds a new row item with a Context freshly
 * obtained from mContextProvider, so rows are never shared between calls.
 */
package com.zalnenor.tjxs.biz.msg.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgSecListView_Factory implements Factory<MsgSecListView> {
  private final Provider<Context> mContextProvider;

  public MsgSecListView_Factory(Provider<Context> mContextProvider) {  
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MsgSecListView get() {  
    return new MsgSecListView(mContextProvider.get());
  }

  public static MsgSecListView_Factory create(Provider<Context> mContextProvider) {  
    return new MsgSecListView_Factory(mContextProvider);
  }
}
