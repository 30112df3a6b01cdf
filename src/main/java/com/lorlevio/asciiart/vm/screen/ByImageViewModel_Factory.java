/*
 * Creates ByImageViewModel for Dagger from a Context provider and an OptionRepository provider,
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
public final class ByImageViewModel_Factory implements Factory<ByImageViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<OptionRepository> optionsRepositoryProvider;

  private ByImageViewModel_Factory(Provider<Context> contextProvider,
      Provider<OptionRepository> optionsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.optionsRepositoryProvider = optionsRepositoryProvider;
  }

  @Override
  public ByImageViewModel get() {
    // The Context is fetched first, then the repository, and each call builds a new
    // ByImageViewModel instead of reusing one.
    return newInstance(contextProvider.get(), optionsRepositoryProvider.get());
  }

  public static ByImageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OptionRepository> optionsRepositoryProvider) {
    return new ByImageViewModel_Factory(contextProvider, optionsRepositoryProvider);
  }

  public static ByImageViewModel newInstance(Context context,
      OptionRepository optionsRepository) {
    return new ByImageViewModel(context, optionsRepository);
  }
}
