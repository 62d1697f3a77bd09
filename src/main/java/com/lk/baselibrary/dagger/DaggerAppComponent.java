/*
 * Dagger-generated implementation of AppComponent: the builder collects the modules, and the
 * component wires cached providers so the application, OkHttp client and Retrofit builder are each
 * created once per component and shared.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static DaggerAppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {
    }

    public DaggerAppComponent.Builder appModule(AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerAppComponent.Builder netModule(NetModule module) {
      this.netModule = Preconditions.checkNotNull(module);
      return this;
    }

    public AppComponent build() {
      // AppModule has no default and build() throws if it was never set, while NetModule falls
      // back to its no-argument constructor when omitted.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (netModule == null) {
        netModule = new NetModule();
      }
      return new DaggerAppComponent.AppComponentImpl(appModule, netModule);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl = this;

    Provider<MyApplication> providesApplicationProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<Retrofit.Builder> provideRetrofitProvider;

    AppComponentImpl(AppModule appModuleParam, NetModule netModuleParam) {

      initialize(appModuleParam, netModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final NetModule netModuleParam) {
      // Providers are created in dependency order: the OkHttp factory takes the application
      // provider and the Retrofit factory takes the OkHttp provider. DoubleCheck wraps each, so
      // the first get() creates the value and later calls return that same instance.
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam, providesApplicationProvider));
      this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam, provideOkHttpClientProvider));
    }

    /**
     * The first call also creates the OkHttp client and application, if not yet created, through
     * the chained providers.
     */
    @Override
    public Retrofit.Builder provideRetrofit() {
      return provideRetrofitProvider.get();
    }

    @Override
    public OkHttpClient provideOkHttpClient() {
      return provideOkHttpClientProvider.get();
    }

    @Override
    public MyApplication providesApplication() {
      return providesApplicationProvider.get();
    }

    @Override
    public void inject(BaseActivity baseActivity) {
    }
  }
}
