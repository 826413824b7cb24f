/*
 * Dagger factory for MsgListView. Each get() call builds a new item from a Context taken fresh
 * from the supplied provider, so two calls never return the same row object.
 */
package com.zalnenor.tjxs.biz.msg.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgListView_Factory implements Factory<MsgListView> {
  private final Provider<Context> contextProvider;

  public MsgListView_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public MsgListView get() {  
    return new MsgListView(contextProvider.get());
  }

  public static MsgListView_Factory create(Provider<Context> contextProvider) {  
    return new MsgListView_Factory(contextProvider);
  }
}
