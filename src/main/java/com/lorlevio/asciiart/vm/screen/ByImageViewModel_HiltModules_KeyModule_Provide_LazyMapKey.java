/*
 * Holds ByImageViewModel's fully qualified name as the key string for the KeyModule map entry.
 */
package com.lorlevio.asciiart.vm.screen;

public final class ByImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ByImageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lorlevio.asciiart.vm.screen.ByImageViewModel";
}
