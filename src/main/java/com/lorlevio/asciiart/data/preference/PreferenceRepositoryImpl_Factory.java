/*
 * Builds PreferenceRepositoryImpl for Dagger from a Context fetched through a provider each time
 * get() runs. create() stores the provider, and newInstance() calls the constructor.
 */
package com.lorlevio.asciiart.data.preference;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PreferenceRepositoryImpl_Factory implements Factory<PreferenceRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private PreferenceRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new PreferenceRepositoryImpl_Factory(contextProvider);
  }

  // Takes the Context directly and skips the provider, with no checks of its own before it calls
  // the constructor.
  public static PreferenceRepositoryImpl newInstance(Context context) {
    return new PreferenceRepositoryImpl(context);
  }
}
