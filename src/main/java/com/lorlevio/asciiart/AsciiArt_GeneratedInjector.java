package com.lorlevio.asciiart;

/**
 * A base injector for AsciiArt. Implemented by the application component for
 * injection in our Application class.
 */
public interface AsciiArt_GeneratedInjector {
  /**
   * Called with the application instance so its injectable members are filled from the singleton
   * graph.
   */
  void injectAsciiArt(AsciiArt asciiArt);
}
