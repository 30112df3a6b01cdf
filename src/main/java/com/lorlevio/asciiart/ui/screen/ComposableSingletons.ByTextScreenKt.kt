/*
 * Holds three composable lambdas that the text screen reuses instead of rebuilding them on each
 * recomposition: a gray input placeholder read from string resources, plus a thumb and a track for
 * a Material 3 slider. The slider lambdas take a SliderState but never read it, so their look
 * stays the same at every slider value. Thumb and track share an 8.dp shadow on a 999.dp rounded
 * shape, which acts as a full pill, and they read the shadow color from LocalLorlevioColors, so
 * they must run inside a composition that provides those colors.
 */
package com.lorlevio.asciiart.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorlevio.asciiart.R
import com.lorlevio.seniorjob.ui.theme.colors.LocalLorlevioColors

/**
 * The opt-in is needed because SliderState, the parameter type of both slider lambdas, is marked
 * as an experimental Material 3 API; without it, the compiler flags each use of that type.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object `ComposableSingletons$ByTextScreenKt` {
    // Placeholder of the text input field
    internal val `lambda$1439056497`: @Composable () -> Unit = {
        Text(stringResource(R.string.text_input_placeholder), color = Color.Gray)
    }

    // Round white slider thumb
    internal val `lambda$-300306222`: @Composable (SliderState) -> Unit = {
        Box(
            Modifier
                .size(24.dp)
                .shadow(
                    8.dp,
                    RoundedCornerShape(999.dp),
                    ambientColor = LocalLorlevioColors.current.shadow,
                    spotColor = LocalLorlevioColors.current.shadow
                )
                .background(Color.White, CircleShape)
        )
    }

    // Translucent white slider track
    internal val `lambda$-868278445`: @Composable (SliderState) -> Unit = {
        Box(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
                .shadow(
                    8.dp,
                    RoundedCornerShape(999.dp),
                    ambientColor = LocalLorlevioColors.current.shadow,
                    spotColor = LocalLorlevioColors.current.shadow
                )
                .background(Color.White.copy(alpha = 0.6f), CircleShape)
        )
    }
}
