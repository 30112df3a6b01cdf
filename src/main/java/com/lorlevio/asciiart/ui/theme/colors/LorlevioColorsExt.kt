/*
 * Maps a LorlevioColors palette onto a Material 3 ColorScheme for Compose theming. The dark flag
 * defaults to the system setting, which is read during composition.
 */
package com.lorlevio.asciiart.ui.theme.colors

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

import com.lorlevio.seniorjob.ui.theme.colors.LorlevioColors

@Composable
fun LorlevioColors.toMaterialColorScheme(
    useDarkTheme: Boolean = isSystemInDarkTheme()
): ColorScheme {
    // Both branches set the same four roles from the palette, so the flag only decides which
    // Material defaults fill every other role.
    return if (useDarkTheme) {
        darkColorScheme(
            primary = this.background1,
            onPrimary = this.foreground1,
            
            primaryContainer = this.background2,

            background = this.background1,
        )
    } else {
        lightColorScheme(
            primary = this.background1,
            onPrimary = this.foreground1,

            primaryContainer = this.background2,

            background = this.background1,
        )
    }
}
