/*
 * Bridges ActivityModule.providePermissionManager to the Factory interface so a PermissionManager
 * can be injected.
 */
package com.zalnenor.tjxs.di.module;

import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {

    private final ActivityModule module;

    public ActivityModule_ProvidePermissionManagerFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public PermissionManager get() {
        // Every call builds a new PermissionManager around the module's activity, because the
        // module constructs one per invocation; a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.providePermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvidePermissionManagerFactory create(ActivityModule module) {
        return new ActivityModule_ProvidePermissionManagerFactory(module);
    }

    /**
     * Offers the same checked construction on a given module without first making a factory.
     */
    public static PermissionManager proxyProvidePermissionManager(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.providePermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
