package com.lorlevio.asciiart

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt generates Hilt_AsciiArt over the Application named in the annotation, so the application
 * class must extend it for injection to work.
 */
@HiltAndroidApp(Application::class)
class AsciiArt: Hilt_AsciiArt() {

}
