/*
 * Renders typed text as ASCII-art banners in every available font, and keeps the persisted text
 * color, size and background color. Font and option members come from the two injected objects by
 * delegation, so reads and writes of fonts, favorites and byText values go straight to them. New
 * input starts one render coroutine per font, and each writes into that font's flow in textMap.
 * Favorites arrive from the repository and reorder sortedFonts.
 */
package com.lorlevio.asciiart.vm.screen

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlevio.asciiart.data.figlet.FigletFontProvider
import com.lorlevio.asciiart.data.option.OptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.leego.banana.BananaUtils
import io.leego.banana.Font
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ByTextViewModel @Inject constructor(
    private val figletFontProvider: FigletFontProvider,
    private val optionsRepository: OptionRepository
) : ViewModel(),
    FigletFontProvider by figletFontProvider,
    OptionRepository by optionsRepository {

    /**
     * Filled once in init from the font list at that moment and never extended, so textMap[font]
     * can be null for a later font.
     */
    val textMap = mutableMapOf<Font, MutableStateFlow<String>>()

    /**
     * Start values are read from the repository once; the update methods below keep the repository
     * and the flow in step.
     */
    val textColor = MutableStateFlow(Color(optionsRepository.byTextColor))
    val textSize = MutableStateFlow(optionsRepository.byTextSize.sp)
    val backgroundColor =
        MutableStateFlow(Color(optionsRepository.byTextBackgroundColor))

    /**
     * Empty until favoriteFontsFlow first emits in init.
     */
    private val _favorites = MutableStateFlow(setOf<String>())
    val favorites: MutableStateFlow<Set<String>> = _favorites

    // Favorite fonts come first, the rest keep their original order.
    val sortedFonts: StateFlow<List<Font>> =
        combine(fonts, favorites) { fonts, favs ->
            fonts.sortedByDescending { it.name in favs }
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = fonts.value
            )

    /**
     * Runs after the property initializers above, so textMap and _favorites already exist here.
     */
    init {
        fonts.value.forEach { font ->
            textMap[font] = MutableStateFlow("")
        }

        viewModelScope.launch {
            favoriteFontsFlow.collect { _favorites.value = it }
        }
    }

    /**
     * Writes only the repository; _favorites changes when favoriteFontsFlow next emits. For
     * example, with favorites {A, B}, toggling A stores {B}.
     */
    fun toggleFavorite(font: Font) {
        val current = _favorites.value.toMutableSet()
        if (font.name in current) current.remove(font.name) else current.add(font.name)
        favoriteFonts = current
    }

    private val renderJobs = mutableMapOf<Font, Job>()

    fun updateInputText(text: String) {
        fonts.value.forEach { font ->
            renderJobs[font]?.cancel()
            renderJobs[font] = viewModelScope.launch {
                // Each font renders on its own coroutine; newer text cancels the older render,
                // whose result is then dropped on the main thread. Fonts added after init have no
                // entry and are skipped.
                textMap[font]?.value = withContext(Dispatchers.Default) { BananaUtils.bananaify(text, font) }
            }
        }
    }

    /**
     * Persists the color as an ARGB Int before publishing it to the UI flow.
     */
    fun updateTextColor(color: Color) {
        byTextColor = color.toArgb()
        textColor.value = color
    }

    fun updateBackgroundColor(color: Color) {
        byTextBackgroundColor = color.toArgb()
        backgroundColor.value = color
    }

    fun updateTextSize(size: Float) {
        byTextSize = size
        textSize.value = size.sp
    }
}
