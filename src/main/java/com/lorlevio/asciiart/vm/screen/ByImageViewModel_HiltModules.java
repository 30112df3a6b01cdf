/*
 * Registers ByImageViewModel with Hilt's view model maps through two Dagger modules keyed by its
 * class. BindsModule maps the class to the instance typed as a ViewModel, and KeyModule adds an
 * entry to the key set that marks the class as injectable.
 */
package com.lorlevio.asciiart.vm.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The Hilt add-on modules for the @HiltViewModel-annotated class.
 * This class should only be used by Daggers generated code!
 */
public final class ByImageViewModel_HiltModules {
  private ByImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ByImageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ByImageViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ByImageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, and the value is always true.
      return true;
    }
  }
}
