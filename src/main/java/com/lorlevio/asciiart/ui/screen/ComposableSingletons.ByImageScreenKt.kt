package com.lorlevio.asciiart.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.lorlevio.seniorjob.ui.theme.colors.LocalLorlevioColors

/**
 * Holds composable lambdas built once and reused across recompositions of the image screen. The
 * slider thumb and track take a SliderState but never read it, so their look does not change with
 * the slider value. The theme colors come from LocalLorlevioColors, so they must be invoked inside a
 * composition that provides it.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object `ComposableSingletons$ByImageScreenKt` {
    // Placeholder icon shown before an image is picked
    internal val `lambda$-1104470471`: @Composable () -> Unit = {
        Icon(
            Icons.Default.AddPhotoAlternate,
            "Select Image",
            Modifier.size(40.dp),
            LocalLorlevioColors.current.byImage
        )
    }

    // Round white slider thumb
    internal val `lambda$1218102414`: @Composable (SliderState) -> Unit = { state ->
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
    internal val `lambda$733157165`: @Composable (SliderState) -> Unit = { state ->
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
