/*
 * Supplies fragment-level objects for injection: the hosting activity as both Context and
 * Activity, the fragment itself, and a PermissionManager built from that activity.
 */
package com.zalnenor.tjxs.di.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalnenor.tjxs.di.FragmentScope;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    /**
     * Set to the activity rather than the fragment, so injected Context values are the host
     * activity.
     */
    private Context mContext;
    private Activity activity;
    private Fragment fragment;


    public FragmentModule(Activity activity, Fragment fragment) {
        this.mContext = activity;
        this.activity = activity;
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    Context provideContext() {
        return mContext;
    }

    @FragmentScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @FragmentScope
    @Provides
    Fragment provideFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    PermissionManager providePermissionManager() {
        // Builds the manager from the host activity, not from the fragment, and makes a new one on
        // each call.
        return new PermissionManager(activity);
    }
}
