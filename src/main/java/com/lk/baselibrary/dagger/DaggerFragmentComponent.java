/*
 * Dagger-generated implementation of FragmentComponent: the builder takes a FragmentModule and an
 * AppComponent, and the component exposes the module's Fragment through a cached provider.
 */
package com.lk.baselibrary.dagger;

import androidx.fragment.app.Fragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerFragmentComponent {
  private DaggerFragmentComponent() {
  }

  public static DaggerFragmentComponent.Builder builder() {
    return new DaggerFragmentComponent.Builder();
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected at this call rather than at build time.
     */
    public DaggerFragmentComponent.Builder fragmentModule(FragmentModule module) {
      this.fragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerFragmentComponent.Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public FragmentComponent build() {
      // Both inputs are mandatory; build() throws if either setter was never called.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent.FragmentComponentImpl(fragmentModule, appComponent);
    }
  }

  private static final class FragmentComponentImpl implements FragmentComponent {
    private final DaggerFragmentComponent.FragmentComponentImpl fragmentComponentImpl = this;

    Provider<Fragment> fragmentProvider;

    FragmentComponentImpl(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {

      initialize(fragmentModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentModule fragmentModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first Fragment obtained, so every later fragment() call on this
      // component returns that same instance.
      this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
    }

    @Override
    public Fragment fragment() {
      return fragmentProvider.get();
    }
  }
}
