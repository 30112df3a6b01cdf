/*
 * Loads every font the banana library reports once, when the instance is built, sorts them by name
 * and publishes the result through a read-only StateFlow.
 */
package com.lorlevio.asciiart.data.figlet

import io.leego.banana.BananaUtils
import io.leego.banana.Font
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class FigletFontProviderImpl @Inject constructor() : FigletFontProvider {

    /**
     * Starts empty, but init replaces it before any caller can reach the instance.
     */
    private val mFonts = MutableStateFlow<List<Font>>(emptyList())

    override val fonts: StateFlow<List<Font>>
        get() = mFonts

    init {
        BananaUtils.fonts().also {
            mFonts.value = it.sortedBy { font ->
                font.name
            }
        }
    }
}
