/*
 * Declares one injection entry point that receives a MainActivity whose dependencies Hilt fills
 * in.
 */
package com.lorlevio.asciiart.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
