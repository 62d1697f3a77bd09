/*
 * Application-wide singleton Dagger component built from AppModule and NetModule; it exposes the
 * application, the Retrofit builder and the OkHttp client, and declares injection into
 * BaseActivity.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface AppComponent {

    MyApplication providesApplication();

    Retrofit.Builder provideRetrofit();

    OkHttpClient provideOkHttpClient();

    void inject(BaseActivity baseActivity);
}
