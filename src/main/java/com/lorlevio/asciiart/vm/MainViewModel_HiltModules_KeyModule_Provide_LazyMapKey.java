/*
 * Holds MainViewModel's fully qualified name as the key string for the KeyModule map entry.
 */
package com.lorlevio.asciiart.vm;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lorlevio.asciiart.vm.MainViewModel";
}
