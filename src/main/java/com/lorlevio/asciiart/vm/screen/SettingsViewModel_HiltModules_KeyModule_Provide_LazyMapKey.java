/*
 * Holds SettingsViewModel's fully qualified name as the key string for the KeyModule map entry.
 */
package com.lorlevio.asciiart.vm.screen;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lorlevio.asciiart.vm.screen.SettingsViewModel";
}
