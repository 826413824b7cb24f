/*
 * Exposes FragmentModule.providePermissionManager through the Factory interface so fragments can
 * receive a PermissionManager.
 */
package com.zalnenor.tjxs.di.module;

import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {

    private final FragmentModule module;

    public FragmentModule_ProvidePermissionManagerFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public PermissionManager get() {
        // Each call makes the module build a new PermissionManager around the fragment's host
        // activity; a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvidePermissionManagerFactory create(FragmentModule module) {
        return new FragmentModule_ProvidePermissionManagerFactory(module);
    }

    /**
     * Static variant applying the same null-checked call to an explicitly passed FragmentModule.
     */
    public static PermissionManager proxyProvidePermissionManager(FragmentModule instance) {
        return Preconditions.checkNotNull(instance.providePermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
