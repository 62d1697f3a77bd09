/*
 * Dagger module that exposes the MyApplication passed at construction as a Singleton binding, so
 * one component shares that object.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Singleton
    @Provides
    MyApplication providesApplication() {
        return application;
    }

}
