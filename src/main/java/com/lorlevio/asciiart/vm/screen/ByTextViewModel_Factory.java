/*
 * Creates ByTextViewModel for Dagger from a FigletFontProvider provider and an OptionRepository
 * provider. Neither is resolved until get() runs. create() captures both providers, and get()
 * fetches the font provider and the repository in that order and passes them to newInstance(),
 * which calls the constructor.
 */
package com.lorlevio.asciiart.vm.screen;

import com.lorlevio.asciiart.data.figlet.FigletFontProvider;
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
public final class ByTextViewModel_Factory implements Factory<ByTextViewModel> {
  // Despite its name, this field is the Dagger provider that yields a FigletFontProvider, not the
  // font provider itself.
  private final Provider<FigletFontProvider> figletFontProvider;

  private final Provider<OptionRepository> optionsRepositoryProvider;

  private ByTextViewModel_Factory(Provider<FigletFontProvider> figletFontProvider,
      Provider<OptionRepository> optionsRepositoryProvider) {
    this.figletFontProvider = figletFontProvider;
    this.optionsRepositoryProvider = optionsRepositoryProvider;
  }

  @Override
  public ByTextViewModel get() {
    // Each call builds a new ByTextViewModel, and any sharing of its dependencies depends on how
    // the two providers are scoped.
    return newInstance(figletFontProvider.get(), optionsRepositoryProvider.get());
  }

  public static ByTextViewModel_Factory create(
      Provider<FigletFontProvider> figletFontProvider,
      Provider<OptionRepository> optionsRepositoryProvider) {
    return new ByTextViewModel_Factory(figletFontProvider, optionsRepositoryProvider);
  }

  public static ByTextViewModel newInstance(FigletFontProvider figletFontProvider,
      OptionRepository optionsRepository) {
    return new ByTextViewModel(figletFontProvider, optionsRepository);
  }
}
