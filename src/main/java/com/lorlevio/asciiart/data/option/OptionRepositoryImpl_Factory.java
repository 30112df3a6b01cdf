/*
 * Builds OptionRepositoryImpl for Dagger, taking its PreferenceRepository from a provider when
 * get() runs rather than when the factory is made. create() stores the provider, and get() asks it
 * for a repository and passes that to newInstance(), which calls the constructor.
 */
package com.lorlevio.asciiart.data.option;

import com.lorlevio.asciiart.data.preference.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OptionRepositoryImpl_Factory implements Factory<OptionRepositoryImpl> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private OptionRepositoryImpl_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public OptionRepositoryImpl get() {
    // The provider is asked again on every call, so whether calls share one PreferenceRepository
    // depends on that provider's scope.
    return newInstance(preferenceRepositoryProvider.get());
  }

  public static OptionRepositoryImpl_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new OptionRepositoryImpl_Factory(preferenceRepositoryProvider);
  }

  public static OptionRepositoryImpl newInstance(PreferenceRepository preferenceRepository) {
    return new OptionRepositoryImpl(preferenceRepository);
  }
}
