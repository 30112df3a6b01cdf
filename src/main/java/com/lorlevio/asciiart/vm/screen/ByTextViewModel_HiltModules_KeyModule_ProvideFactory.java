/*
 * Exposes KeyModule.provide() to Dagger as a Factory of Boolean. create() returns one shared
 * instance, and get() boxes the constant true for the key-set map.
 */
package com.lorlevio.asciiart.vm.screen;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ByTextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ByTextViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Nothing is cached here, so whatever KeyModule.provide() returns passes straight through on
    // every call.
    return ByTextViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ByTextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ByTextViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
