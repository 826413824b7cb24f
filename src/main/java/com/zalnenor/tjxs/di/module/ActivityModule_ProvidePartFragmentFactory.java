/*
 * Turns ActivityModule.providePartFragment into a Factory the injector can call to obtain a
 * PartFragment.
 */
package com.zalnenor.tjxs.di.module;

import com.zalnenor.tjxs.biz.parts.PartFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePartFragmentFactory implements Factory<PartFragment> {

    private final ActivityModule module;

    public ActivityModule_ProvidePartFragmentFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public PartFragment get() {
        // Delegates to the module each time, producing a new PartFragment per call; checkNotNull
        // throws NullPointerException if null ever comes back.
        return Preconditions.checkNotNull(module.providePartFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvidePartFragmentFactory create(ActivityModule module) {
        return new ActivityModule_ProvidePartFragmentFactory(module);
    }

    /**
     * Static form of get that works on any module instance handed in, with the same check.
     */
    public static PartFragment proxyProvidePartFragment(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.providePartFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
