/*
 * Creates SettingsViewModel for Dagger from a Context provider and an OptionRepository provider,
 * resolving both only when get() is called. create() stores the two providers, and get() fetches a
 * value from each and passes them to newInstance(), which calls the constructor.
 */
package com.lorlevio.asciiart.vm.screen;

import android.content.Context;

import com.lorlevio.asciiart.data.option.OptionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<OptionRepository> optionRepositoryProvider;

  private SettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<OptionRepository> optionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.optionRepositoryProvider = optionRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The Context is fetched first, then the repository, and each call builds a new
    // SettingsViewModel instead of reusing one.
    return newInstance(contextProvider.get(), optionRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OptionRepository> optionRepositoryProvider) {
    return new SettingsViewModel_Factory(contextProvider, optionRepositoryProvider);
  }

  public static SettingsViewModel newInstance(Context context,
      OptionRepository optionRepository) {
    return new SettingsViewModel(context, optionRepository);
  }
}
