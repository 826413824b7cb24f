/*
 * Adapts ActivityModule.provideHomePageFragment to the Factory interface so the injector can ask
 * for a HomePageFragment on demand.
 */
package com.zalnenor.tjxs.di.module;

import com.zalnenor.tjxs.biz.homepage.HomePageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideHomePageFragmentFactory implements Factory<HomePageFragment> {

    private final ActivityModule module;

    public ActivityModule_ProvideHomePageFragmentFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public HomePageFragment get() {
        // Nothing is cached here, so every call runs the module method and yields a new fragment;
        // a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideHomePageFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideHomePageFragmentFactory create(ActivityModule module) {
        return new ActivityModule_ProvideHomePageFragmentFactory(module);
    }

    /**
     * Static route to the same null-checked call on a given module, needing no factory object.
     */
    public static HomePageFragment proxyProvideHomePageFragment(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideHomePageFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
