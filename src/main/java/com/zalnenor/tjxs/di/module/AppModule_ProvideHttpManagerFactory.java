/*
 * Adapts AppModule.provideHttpManager to the Factory interface so the injector can obtain an
 * HttpManager.
 */
package com.zalnenor.tjxs.di.module;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHttpManagerFactory implements Factory<HttpManager> {

    private final AppModule module;

    public AppModule_ProvideHttpManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public HttpManager get() {
        // The module only forwards HttpManager.getInstance(), so the result is whatever that call
        // returns; a null causes NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideHttpManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideHttpManagerFactory create(AppModule module) {
        return new AppModule_ProvideHttpManagerFactory(module);
    }

    /**
     * Static equivalent of get that works on a supplied AppModule without a factory object.
     */
    public static HttpManager proxyProvideHttpManager(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideHttpManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
