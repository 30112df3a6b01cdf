/*
 * Holds ByTextViewModel's fully qualified name as the key string for the BindsModule map entry.
 */
package com.lorlevio.asciiart.vm.screen;

public final class ByTextViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ByTextViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lorlevio.asciiart.vm.screen.ByTextViewModel";
}
