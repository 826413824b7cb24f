/*
 * Dagger factory for the Context provided by FragmentModule. get and the static proxy both call
 * provideContext each time and throw NullPointerException with the given message when it returns
 * null. create wraps the module in a new factory.
 */
package com.zalnenor.tjxs.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideContextFactory implements Factory<Context> {

    private final FragmentModule module;

    public FragmentModule_ProvideContextFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Nothing is cached, so each get reflects whatever the module returns at that moment.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideContextFactory create(FragmentModule module) {
        return new FragmentModule_ProvideContextFactory(module);
    }

    public static Context proxyProvideContext(FragmentModule instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
