/*
 * Six lambdas each draw one entry of a license list by passing a library name and its license to
 * LicenseItem. They take LazyItemScope as receiver, so they fit as item content in a lazy list,
 * though none uses that scope. Held in an object, each lambda is built once and reused.
 */
package com.lorlevio.asciiart.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SettingsScreenKt` {
    internal val `lambda$-65844506`: @Composable LazyItemScope.() -> Unit = {
        LicenseItem("AndroidX Libraries", "Apache 2.0")
    }

    internal val `lambda$-216902627`: @Composable LazyItemScope.() -> Unit = {
        LicenseItem("Jetpack Compose", "Apache 2.0")
    }

    internal val `lambda$1730827806`: @Composable LazyItemScope.() -> Unit = {
        LicenseItem("Hilt", "Apache 2.0")
    }

    internal val `lambda$-616409057`: @Composable LazyItemScope.() -> Unit = {
        LicenseItem("Accompanist", "Apache 2.0")
    }

    internal val `lambda$1331321376`: @Composable LazyItemScope.() -> Unit = {
        LicenseItem("Banana (Ascii)", "MIT")
    }

    internal val `lambda$-1015915487`: @Composable LazyItemScope.() -> Unit = {
        LicenseItem("ColorPicker", "Apache 2.0")
    }
}
