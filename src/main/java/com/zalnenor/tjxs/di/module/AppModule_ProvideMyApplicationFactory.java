/*
 * Wraps AppModule.provideMyApplication as a Factory that returns the application object to the
 * injector.
 */
package com.zalnenor.tjxs.di.module;

import com.zalnenor.tjxs.app.TjxsApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMyApplicationFactory implements Factory<TjxsApp> {

    private final AppModule module;

    public AppModule_ProvideMyApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public TjxsApp get() {
        // Returns the TjxsApp passed to AppModule's constructor; a module built with null fails
        // here with NullPointerException.
        return Preconditions.checkNotNull(module.provideMyApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideMyApplicationFactory create(AppModule module) {
        return new AppModule_ProvideMyApplicationFactory(module);
    }

    /**
     * Runs the same checked lookup directly on a given AppModule instance.
     */
    public static TjxsApp proxyProvideMyApplication(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideMyApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
