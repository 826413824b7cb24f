/*
 * Supplies activity-level objects for dependency injection: the activity it was built with,
 * exposed as both Context and Activity, a PermissionManager tied to that activity, and new
 * instances of six fragment classes. Each provider method is read through a matching Factory
 * class, which rejects a null result.
 */
package com.zalnenor.tjxs.di.module;

import android.app.Activity;
import android.content.Context;

import com.zalnenor.tjxs.biz.homepage.HomePageFragment;
import com.zalnenor.tjxs.biz.mine.MineFragment;
import com.zalnenor.tjxs.biz.order.OrderFragment;
import com.zalnenor.tjxs.biz.parts.PartFragment;
import com.zalnenor.tjxs.biz.train.TrainSumFragment;
import com.zalnenor.tjxs.biz.train.lastversion.TrainFragment;
import com.zalnenor.tjxs.di.ActivityScope;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    /**
     * Holds the same reference as activity, so provideContext and provideActivity hand out one
     * object under two types.
     */
    private Context mContext;
    private Activity activity;

    /**
     * A null activity is stored unchecked; the context and activity providers would then return
     * null, which the non-null check on provider results rejects.
     */
    public ActivityModule(Activity activity) {
        this.mContext = activity;
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Context provideContext() {
        return mContext;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    PermissionManager providePermissionManager() {
        // Constructs a fresh PermissionManager around the stored activity on each call; any reuse
        // comes from the component's scoping, not from this method.
        return new PermissionManager(activity);
    }

    @ActivityScope
    @Provides
    HomePageFragment provideHomePageFragment() {
        return new HomePageFragment();
    }

    @ActivityScope
    @Provides
    OrderFragment provideOrderFragment() {
        return new OrderFragment();
    }

    @ActivityScope
    @Provides
    TrainSumFragment provideTrainSumFragment() {
        return new TrainSumFragment();
    }

    @ActivityScope
    @Provides
    TrainFragment provideTrainFragment() {
        return new TrainFragment();
    }

    @ActivityScope
    @Provides
    MineFragment provideMineFragment() {
        return new MineFragment();
    }

    @ActivityScope
    @Provides
    PartFragment providePartFragment() {
        return new PartFragment();
    }


}
