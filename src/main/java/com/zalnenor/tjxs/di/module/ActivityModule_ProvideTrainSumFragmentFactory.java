/*
 * Makes ActivityModule.provideTrainSumFragment available as a Factory that supplies a
 * TrainSumFragment.
 */
package com.zalnenor.tjxs.di.module;

import com.zalnenor.tjxs.biz.train.TrainSumFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideTrainSumFragmentFactory implements Factory<TrainSumFragment> {

    private final ActivityModule module;

    public ActivityModule_ProvideTrainSumFragmentFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public TrainSumFragment get() {
        // Holds only the module reference, so repeated calls each get a newly built
        // TrainSumFragment; a null return is turned into a NullPointerException.
        return Preconditions.checkNotNull(module.provideTrainSumFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideTrainSumFragmentFactory create(ActivityModule module) {
        return new ActivityModule_ProvideTrainSumFragmentFactory(module);
    }

    /**
     * Static shortcut running the same checked call on whichever module is passed.
     */
    public static TrainSumFragment proxyProvideTrainSumFragment(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideTrainSumFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
