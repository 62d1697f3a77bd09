/*
 * Dagger module that hands the Activity given to its constructor to bindings in the PerActivity
 * scope.
 */
package com.lk.baselibrary.dagger;

import android.app.Activity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    Activity activity(){
        return activity;
    }

}
