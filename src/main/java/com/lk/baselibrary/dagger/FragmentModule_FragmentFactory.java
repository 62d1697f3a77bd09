/*
 * Dagger factory that reads the Fragment from a FragmentModule on each get(); caching comes from
 * the DoubleCheck wrapper the component adds around it.
 */
package com.lk.baselibrary.dagger;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_FragmentFactory implements Factory<Fragment> {
    private final FragmentModule module;

    private FragmentModule_FragmentFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Fragment get() {
        return fragment(this.module);
    }

    public static FragmentModule_FragmentFactory create(FragmentModule module) {
        return new FragmentModule_FragmentFactory(module);
    }

    /**
     * A null Fragment from the module fails here with an exception rather than being handed out.
     */
    public static Fragment fragment(FragmentModule module) {
        return Preconditions.checkNotNullFromProvides(module.fragment());
    }
}
