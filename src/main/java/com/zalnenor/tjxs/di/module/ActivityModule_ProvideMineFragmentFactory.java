/*
 * Wraps ActivityModule.provideMineFragment as a Factory that hands the injector a MineFragment
 * whenever asked.
 */
package com.zalnenor.tjxs.di.module;

import com.zalnenor.tjxs.biz.mine.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMineFragmentFactory implements Factory<MineFragment> {

    private final ActivityModule module;

    public ActivityModule_ProvideMineFragmentFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public MineFragment get() {
        // Each call reaches the module again, which builds a new MineFragment; a null return
        // throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideMineFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideMineFragmentFactory create(ActivityModule module) {
        return new ActivityModule_ProvideMineFragmentFactory(module);
    }

    /**
     * Runs the identical checked call on a supplied module instance without creating a factory.
     */
    public static MineFragment proxyProvideMineFragment(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideMineFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
