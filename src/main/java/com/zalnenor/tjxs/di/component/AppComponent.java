/*
 * Declares the root @Singleton Dagger graph built from AppModule; it exposes HttpManager and
 * TjxsApp to dependent components and injects the application.
 */
package com.zalnenor.tjxs.di.component;

import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.di.module.AppModule;
import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {
    HttpManager httpManager();

    void inject(TjxsApp tjxsApp);

    TjxsApp myApp();
}
