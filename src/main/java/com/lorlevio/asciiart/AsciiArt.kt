package com.lorlevio.asciiart

import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt generates Hilt_AsciiArt, so the application class must extend it for injection to work.
 */
@HiltAndroidApp
class AsciiArt: Hilt_AsciiArt() {

}
