/*
 * Holds ByTextViewModel's fully qualified name as the key string for the KeyModule map entry.
 */
package com.lorlevio.asciiart.vm.screen;

public final class ByTextViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ByTextViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lorlevio.asciiart.vm.screen.ByTextViewModel";
}
