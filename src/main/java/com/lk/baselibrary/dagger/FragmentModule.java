/*
 * Dagger module that hands the Fragment passed to its constructor to the component, scoped once
 * per component.
 */
package com.lk.baselibrary.dagger;

import androidx.fragment.app.Fragment;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @PerActivity
    @Provides
    Fragment fragment(){
        return fragment;
    }

}
