/*
 * Builds the Compose settings screen and registers it in the navigation graph under one route
 * string. The theme mode is read from the view model's state and collected into UI state; radio
 * taps write an integer back through setThemeMode, and the new value flows back to select a
 * button. The info section either opens a license dialog through a local flag, calls into the view
 * model to open the store page, or shows the version name. Every helper takes its colors from
 * LocalLorlevioColors, so all parts follow the same palette.
 */
package com.lorlevio.asciiart.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.lorlevio.asciiart.R
import com.lorlevio.asciiart.ui.components.TitleView
import com.lorlevio.asciiart.vm.screen.SettingsViewModel
import com.lorlevio.seniorjob.ui.theme.colors.LocalLorlevioColors

/**
 * Both navigateToSettings and settingsScreen use this route, so the string must match the
 * registered destination for navigate to find it.
 */
const val SETTINGS_ROUTE = "settings"

/**
 * Calls navigate with no options, so each call pushes another settings entry, even when settings
 * is already on top.
 */
fun NavController.navigateToSettings() {
    navigate(SETTINGS_ROUTE)
}

/**
 * The destination calls SettingsScreen with its default hiltViewModel, so the view model is scoped
 * to this back stack entry. onBack is passed through unchanged to the title bar.
 */
fun NavGraphBuilder.settingsScreen(onBack: () -> Unit) {
    composable(SETTINGS_ROUTE) {
        SettingsScreen(onBack = onBack)
    }
}

/**
 * Takes the view model as a parameter with a Hilt default, so a caller can supply its own instance
 * instead.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    model: SettingsViewModel = hiltViewModel()
) {
    // UI state
    val themeMode by model.themeMode.collectAsState()
    // This flag uses remember, not rememberSaveable, so it lives across recompositions but resets
    // to closed after a configuration change recreates the screen.
    var showLicenses by remember { mutableStateOf(false) }
    // Colors
    val colors = LocalLorlevioColors.current

    // Navigation bar insets pad this column at the bottom and sides. The status bar area at the
    // top is filled by the spacer below, so content starts beneath it on the same background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background1)
            .padding(
                WindowInsets.navigationBars.asPaddingValues()
            )
    ) {
        // Spacer reserving the system status bar area
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(
                    WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
                )
                .background(colors.background1)
        )

        // 1. Top app bar
        TitleView(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.background1),
            title = stringResource(R.string.settings_title),
            onBack = onBack,
            textColor = colors.textPrimary,
        )

        // 2. Settings items
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // 2-1. Theme
            SettingsSection(title = stringResource(R.string.settings_theme_title)) {
                // Theme modes are plain integers: 0 for system, 1 for light, 2 for dark. Each
                // button is selected by equality, so if themeMode is 2, only the dark button shows
                // as selected. A value outside 0 to 2 leaves all three unselected.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    ThemeRadioButton(selected = themeMode == 0, onClick = { model.setThemeMode(0) }, text = stringResource(R.string.settings_theme_system))
                    ThemeRadioButton(selected = themeMode == 1, onClick = { model.setThemeMode(1) }, text = stringResource(R.string.settings_theme_light))
                    ThemeRadioButton(selected = themeMode == 2, onClick = { model.setThemeMode(2) }, text = stringResource(R.string.settings_theme_dark))
                }
            }

            // 2-2. Other information
            SettingsSection(title = stringResource(R.string.settings_info_title)) {
                // Only sets the flag; the dialog itself is composed after the outer column, at the
                // end of this function.
                SettingsActionItem(icon = Icons.Default.Policy, text = stringResource(R.string.settings_licenses), onClick = { showLicenses = true })
                // Version info, not clickable
                SettingsActionItem(icon = Icons.Default.Info, text = stringResource(R.string.settings_version, model.versionName ?: ""), onClick = { })
                // Opens the store page for rating
                SettingsActionItem(icon = Icons.Default.Store, text = stringResource(R.string.settings_rate), onClick = model::openMarket)
            }
        }
    }

    // 3. License info dialog
    if (showLicenses) {
        // The back gesture, a tap outside and the close text all reach this lambda, so each of
        // them clears the flag and removes the dialog.
        LicenseDialog(onDismiss = { showLicenses = false })
    }
}

/**
 * Wraps content in a rounded card with a bold title. The content slot runs inside this Column, so
 * several children passed in stack vertically with no wrapper of their own.
 */
@Composable
fun SettingsSection(title: String, content: @Composable () -> Unit) {
    // Colors
    val colors = LocalLorlevioColors.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background2, shape = RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Text(
            text = title,
            color = colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        // A fixed gap separates the title from the section content, in addition to the caller's
        // own spacing.
        Spacer(Modifier.height(12.dp))

        content()
    }
}

/**
 * The same onClick is given to the row and to the RadioButton, so a tap on the label or on the
 * circle selects this option.
 */
@Composable
fun ThemeRadioButton(selected: Boolean, onClick: () -> Unit, text: String) {
    // Colors
    val colors = LocalLorlevioColors.current

    // clickable comes before padding in the chain, so the touch area and ripple also cover the
    // vertical padding.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = colors.brandPrimary,
                unselectedColor = colors.textSecondary
            )
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = colors.textPrimary,
            fontSize = 16.sp
        )
    }
}

/**
 * The icon has a null contentDescription, so accessibility services read only the text for this
 * row.
 */
@Composable
fun SettingsActionItem(icon: ImageVector, text: String, onClick: () -> Unit) {
    // Colors
    val colors = LocalLorlevioColors.current

    // As in the theme row, clickable is applied before padding, so the 12dp vertical padding is
    // part of the tap target.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = colors.textSecondary)
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            color = colors.textPrimary,
            fontSize = 16.sp
        )
    }
}

@Composable
fun LicenseDialog(onDismiss: () -> Unit) {
    // Dialog draws its content in a separate window. The composition local is still read inside
    // that content, so the dialog uses the same palette as the screen.
    Dialog(onDismissRequest = onDismiss) {
        val colors = LocalLorlevioColors.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.background1, shape = RoundedCornerShape(16.dp))
                .padding(24.dp)
        ) {
            Text(
                text = stringResource(R.string.settings_licenses),
                color = colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(16.dp))

            // The fixed 300dp height keeps the dialog a constant size; when the entries need more
            // room, the list scrolls inside that height.
            LazyColumn(
                modifier = Modifier.height(300.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Libraries used in the project
                item {
                    // Entries are written out here one by one, so listing another library means
                    // adding another item block with its name and license string resource.
                    LicenseItem(
                        libraryName = "Hilt (Dagger)",
                        license = stringResource(R.string.license_apache)
                    )
                }
                item {
                    LicenseItem(
                        libraryName = "AndroidX Navigation",
                        license = stringResource(R.string.license_apache)
                    )
                }
                item {
                    LicenseItem(
                        libraryName = "Coil",
                        license = stringResource(R.string.license_apache)
                    )
                }
                item {
                    LicenseItem(
                        libraryName = "Accompanist System UI Controller",
                        license = stringResource(R.string.license_mit)
                    )
                }
                item {
                    LicenseItem(
                        libraryName = "DataStore Preferences",
                        license = stringResource(R.string.license_apache)
                    )
                }
                item {
                    LicenseItem(
                        libraryName = "Install Referrer Library",
                        license = stringResource(R.string.license_apache)
                    )
                }
            }

            Spacer(Modifier.height(16.dp))
            // The close text calls the same onDismiss as the dialog's dismiss request, so both
            // ways of closing go through one path.
            Text(
                text = stringResource(R.string.dialog_close),
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable(onClick = onDismiss),
                color = colors.brandPrimary,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Shows a library name in bold primary text above its license in smaller secondary text.
 */
@Composable
fun LicenseItem(libraryName: String, license: String) {
    val colors = LocalLorlevioColors.current
    Column {
        Text(
            text = libraryName,
            color = colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = license,
            color = colors.textSecondary,
            fontSize = 14.sp
        )
    }
}
