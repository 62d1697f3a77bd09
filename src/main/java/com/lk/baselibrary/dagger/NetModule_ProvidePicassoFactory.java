/*
 * Dagger factory for the Picasso binding. get() pulls the application and the OkHttpClient from
 * their providers and then calls NetModule.providePicasso, so resolving Picasso first resolves the
 * client. The static providePicasso lets callers run the module method directly. The null check
 * throws if the module returns null.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final NetModule module;

  private final Provider<MyApplication> appProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetModule_ProvidePicassoFactory(NetModule module, Provider<MyApplication> appProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Picasso get() {
    return providePicasso(module, appProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvidePicassoFactory create(NetModule module,
      Provider<MyApplication> appProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvidePicassoFactory(module, appProvider, okHttpClientProvider);
  }

  public static Picasso providePicasso(NetModule instance, MyApplication application,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providePicasso(application, okHttpClient));
  }
}
