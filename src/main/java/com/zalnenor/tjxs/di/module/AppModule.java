/*
 * Supplies application-wide objects: the TjxsApp given at construction and the HttpManager
 * obtained from HttpManager.getInstance().
 */
package com.zalnenor.tjxs.di.module;

import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private TjxsApp myApp;

    public AppModule(TjxsApp myApp) {
        this.myApp = myApp;
    }

    @Singleton
    @Provides
    TjxsApp provideMyApplication() {
        return myApp;
    }

    @Singleton
    @Provides
    HttpManager provideHttpManager() {
        // Forwards whatever getInstance returns instead of constructing a manager here.
        return HttpManager.getInstance();
    }
}
