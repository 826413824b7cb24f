/*
 * Dagger factory for the Context provided by ActivityModule. get and the static proxy each call
 * provideContext afresh and throw NullPointerException with the given message if it yields null.
 * create only wraps the module in a new factory.
 */
package com.zalnenor.tjxs.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideContextFactory implements Factory<Context> {

    private final ActivityModule module;

    public ActivityModule_ProvideContextFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Each call goes back to the module, so the factory keeps no reference to a context it
        // returned earlier.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideContextFactory create(ActivityModule module) {
        return new ActivityModule_ProvideContextFactory(module);
    }

    public static Context proxyProvideContext(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
