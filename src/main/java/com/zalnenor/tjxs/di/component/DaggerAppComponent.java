/*
 * Builds the application component from an AppModule and hands out its HTTP manager and
 * application instance. The builder must receive a non-null module before build, and initialize
 * wraps each module factory in DoubleCheck so each value is created on first request and the same
 * instance is returned afterwards. inject accepts an application instance and does nothing with
 * it.
 */
package com.zalnenor.tjxs.di.component;

import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.di.module.AppModule;
import com.zalnenor.tjxs.di.module.AppModule_ProvideHttpManagerFactory;
import com.zalnenor.tjxs.di.module.AppModule_ProvideMyApplicationFactory;
import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<HttpManager> provideHttpManagerProvider;

  private Provider<TjxsApp> provideMyApplicationProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result under a lock, so repeated httpManager calls share one
    // HttpManager.
    this.provideHttpManagerProvider =
        DoubleCheck.provider(AppModule_ProvideHttpManagerFactory.create(builder.appModule));
    this.provideMyApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideMyApplicationFactory.create(builder.appModule));
  }

  @Override
  public HttpManager httpManager() {
    return provideHttpManagerProvider.get();
  }

  @Override
  public void inject(TjxsApp tjxsApp) {}

  @Override
  public TjxsApp myApp() {
    return provideMyApplicationProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // build fails fast with IllegalStateException if appModule was never called; passing null to
      // appModule fails earlier, inside checkNotNull.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
