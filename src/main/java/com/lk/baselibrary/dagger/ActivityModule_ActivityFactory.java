/*
 * Dagger factory that supplies the Activity held by an ActivityModule, asking the module again on
 * every get() with no caching of its own.
 */
package com.lk.baselibrary.dagger;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    private ActivityModule_ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return activity(this.module);
    }

    public static ActivityModule_ActivityFactory create(ActivityModule module) {
        return new ActivityModule_ActivityFactory(module);
    }

    /**
     * A null result from the module raises an exception instead of being returned.
     */
    public static Activity activity(ActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.activity());
    }
}
