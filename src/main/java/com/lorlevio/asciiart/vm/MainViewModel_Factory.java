/*
 * Creates MainViewModel for Dagger from two providers, one for a Context and one for an
 * OptionRepository. Neither is resolved until get() is called. create() captures both providers,
 * and get() fetches their values and hands them to newInstance(), which calls the constructor.
 */
package com.lorlevio.asciiart.vm;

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
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<OptionRepository> optionRepositoryProvider;

  private MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<OptionRepository> optionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.optionRepositoryProvider = optionRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The Context is fetched before the OptionRepository, and each call yields a new view model
    // rather than a cached one.
    return newInstance(contextProvider.get(), optionRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OptionRepository> optionRepositoryProvider) {
    return new MainViewModel_Factory(contextProvider, optionRepositoryProvider);
  }

  public static MainViewModel newInstance(Context context,
      OptionRepository optionRepository) {
    return new MainViewModel(context, optionRepository);
  }
}
