/*
 * Maps each setting onto a key-value store by delegating the whole PreferenceRepository interface
 * to the injected instance, so calls such as getInt and putFloat go straight to it. Each getter
 * reads the store with a fixed default, so unset keys yield, for example, green text on a black
 * background. Theme mode and favourite fonts also copy writes into MutableStateFlows that are
 * seeded from the stored values at construction. Only writes made through these setters reach the
 * flows.
 */
package com.lorlevio.asciiart.data.option

import android.graphics.Color
import com.lorlevio.asciiart.data.preference.PreferenceRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class OptionRepositoryImpl @Inject constructor(
    preferenceRepository: PreferenceRepository
) : OptionRepository, PreferenceRepository by preferenceRepository {

    override var byTextBackgroundColor: Int
        get() = getInt(KEY_BY_TEXT_BACKGROUND_COLOR, Color.BLACK)
        set(value) = putInt(KEY_BY_TEXT_BACKGROUND_COLOR, value)

    override var byTextColor: Int
        get() = getInt(KEY_BY_TEXT_COLOR, Color.GREEN)
        set(value) = putInt(KEY_BY_TEXT_COLOR, value)

    override var byTextSize: Float
        get() = getFloat(KEY_BY_TEXT_SIZE, 4.5f)
        set(value) = putFloat(KEY_BY_TEXT_SIZE, value)

    override var byImageTextSize: Float
        get() = getFloat(KEY_BY_IMAGE_TEXT_SIZE, 6f)
        set(value) = putFloat(KEY_BY_IMAGE_TEXT_SIZE, value)

    override var byImageTextColor: Int
        get() = getInt(KEY_BY_IMAGE_TEXT_COLOR, Color.BLACK)
        set(value) = putInt(KEY_BY_IMAGE_TEXT_COLOR, value)

    override var byImageBackgroundColor: Int
        get() = getInt(KEY_BY_IMAGE_BACKGROUND_COLOR, Color.WHITE)
        set(value) = putInt(KEY_BY_IMAGE_BACKGROUND_COLOR, value)

    override var themeMode: Int
        get() = getInt(KEY_THEME_MODE, 0)
        set(value) {
            putInt(KEY_THEME_MODE, value)
            // Updates themeModeFlow collectors after the value is persisted; a StateFlow skips an
            // update equal to its current value.
            _themeMode.value = value
        }

    override val themeModeFlow: Flow<Int>
        get() = _themeMode

    override var favoriteFonts: Set<String>
        get() = getStringSet(KEY_FAVORITE_FONTS, emptySet())
        set(value) {
            putStringSet(KEY_FAVORITE_FONTS, value)
            _favoriteFonts.value = value
        }

    override val favoriteFontsFlow: Flow<Set<String>>
        get() = _favoriteFonts

    /**
     * Seeded through the getter, so it starts with the stored value, or 0 when nothing is stored.
     */
    private val _themeMode = MutableStateFlow(themeMode)

    private val _favoriteFonts = MutableStateFlow(favoriteFonts)

    companion object {

        // These strings are the stored key names; renaming one leaves values saved earlier
        // unreadable, so the getters fall back to their defaults.
        private const val KEY_THEME_MODE = "KEY_THEME_MODE"

        private const val KEY_BY_TEXT_BACKGROUND_COLOR = "KEY_BY_TEXT_BACKGROUND_COLOR"

        private const val KEY_BY_TEXT_COLOR = "KEY_BY_TEXT_COLOR"

        private const val KEY_BY_TEXT_SIZE = "KEY_BY_TEXT_SIZE"

        private const val KEY_BY_IMAGE_TEXT_SIZE = "KEY_BY_IMAGE_TEXT_SIZE"

        private const val KEY_BY_IMAGE_TEXT_COLOR = "KEY_BY_IMAGE_TEXT_COLOR"

        private const val KEY_BY_IMAGE_BACKGROUND_COLOR = "KEY_BY_IMAGE_BACKGROUND_COLOR"

        private const val KEY_FAVORITE_FONTS = "KEY_FAVORITE_FONTS"
    }
}
