/*
 * Exposes a list of fonts as a StateFlow, so collectors always see the latest value.
 */
package com.lorlevio.asciiart.data.figlet

import io.leego.banana.Font
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
interface FigletFontProvider {

    val fonts: StateFlow<List<Font>>
}
