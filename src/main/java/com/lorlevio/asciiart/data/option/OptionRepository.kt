/*
 * Declares readable and writable settings grouped by text and by image, plus a theme mode and
 * favourite fonts that also come as flows of changes.
 */
package com.lorlevio.asciiart.data.option

import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
interface OptionRepository {

    /** By Text */
    var byTextBackgroundColor: Int

    var byTextColor: Int

    var byTextSize: Float

    /** By Image */
    var byImageTextSize: Float

    var byImageTextColor: Int

    var byImageBackgroundColor: Int

    var themeMode: Int

    val themeModeFlow: Flow<Int>

    var favoriteFonts: Set<String>

    val favoriteFontsFlow: Flow<Set<String>>
}
