/*
 * Fragment-level Dagger component, depending on AppComponent, exposing FragmentModule's Fragment.
 */
package com.lk.baselibrary.dagger;

import androidx.fragment.app.Fragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {
    Fragment fragment();
}
