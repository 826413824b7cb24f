/*
 * Exposes ActivityModule.provideOrderFragment through the Factory interface, returning an
 * OrderFragment per request.
 */
package com.zalnenor.tjxs.di.module;

import com.zalnenor.tjxs.biz.order.OrderFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideOrderFragmentFactory implements Factory<OrderFragment> {

    private final ActivityModule module;

    public ActivityModule_ProvideOrderFragmentFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public OrderFragment get() {
        // The factory keeps no instance, so two calls give two distinct OrderFragment objects; a
        // null from the module becomes a NullPointerException.
        return Preconditions.checkNotNull(module.provideOrderFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideOrderFragmentFactory create(ActivityModule module) {
        return new ActivityModule_ProvideOrderFragmentFactory(module);
    }

    /**
     * Performs the same call and null check directly on a passed module, bypassing create.
     */
    public static OrderFragment proxyProvideOrderFragment(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideOrderFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
