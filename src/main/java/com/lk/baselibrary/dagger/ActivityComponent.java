/*
 * Activity-scoped Dagger component, built on AppComponent, exposing ActivityModule's Activity.
 */
package com.lk.baselibrary.dagger;

import android.app.Activity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {
    Activity activity();
}
