/*
 * Supplies FigletFontProviderImpl objects to Dagger through a factory that needs no inputs;
 * create() hands out one shared factory, while each get() builds a new object.
 */
package com.lorlevio.asciiart.data.figlet;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FigletFontProviderImpl_Factory implements Factory<FigletFontProviderImpl> {
  @Override
  public FigletFontProviderImpl get() {
    return newInstance();
  }

  public static FigletFontProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FigletFontProviderImpl newInstance() {
    return new FigletFontProviderImpl();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder only on first use, so create() is what triggers building the
     * shared factory.
     */
    static final FigletFontProviderImpl_Factory INSTANCE = new FigletFontProviderImpl_Factory();
  }
}
