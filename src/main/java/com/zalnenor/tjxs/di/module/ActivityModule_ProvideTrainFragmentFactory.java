/*
 * Presents ActivityModule.provideTrainFragment as a Factory yielding the TrainFragment from the
 * lastversion package.
 */
package com.zalnenor.tjxs.di.module;

import com.zalnenor.tjxs.biz.train.lastversion.TrainFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideTrainFragmentFactory implements Factory<TrainFragment> {

    private final ActivityModule module;

    public ActivityModule_ProvideTrainFragmentFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public TrainFragment get() {
        // Calls through to the module on each request, so results are separate TrainFragment
        // instances; a null would raise NullPointerException with this text.
        return Preconditions.checkNotNull(module.provideTrainFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideTrainFragmentFactory create(ActivityModule module) {
        return new ActivityModule_ProvideTrainFragmentFactory(module);
    }

    /**
     * Applies the same null-checked call to an explicit module instance, skipping the factory.
     */
    public static TrainFragment proxyProvideTrainFragment(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideTrainFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
