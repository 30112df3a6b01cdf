/*
 * Hosts the whole UI. It reads the stored theme mode from MainViewModel, picks the dark or light
 * palette, and provides it both through LocalLorlevioColors and as a Material color scheme. A
 * navigation graph starts at the home route. The home screen's menu choice picks the route to
 * push, and the text, image and settings screens share one back action that pops the stack.
 */
package com.lorlevio.asciiart.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.lorlevio.asciiart.ui.screen.HOME_ROUTE
import com.lorlevio.asciiart.ui.screen.byImageScreen
import com.lorlevio.asciiart.ui.screen.byTextScreen
import com.lorlevio.asciiart.ui.screen.homeScreen
import com.lorlevio.asciiart.ui.screen.navigateToByImageScreen
import com.lorlevio.asciiart.ui.screen.navigateToByTextScreen
import com.lorlevio.asciiart.ui.screen.navigateToSettings
import com.lorlevio.asciiart.ui.screen.settingsScreen
import com.lorlevio.asciiart.ui.theme.colors.toMaterialColorScheme
import com.lorlevio.asciiart.vm.MainViewModel
import com.lorlevio.asciiart.vm.screen.HomeMenu
import com.lorlevio.seniorjob.ui.theme.colors.LocalLorlevioColors
import com.lorlevio.seniorjob.ui.theme.colors.darkLorlevioColors
import com.lorlevio.seniorjob.ui.theme.colors.lightLorlevioColors
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_MainActivity over the ComponentActivity named in the annotation, so the
 * activity extends it for injection to work.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Scoped to the activity, so the same model survives recomposition and configuration changes
     * and keeps its theme flow alive.
     */
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; the home and text screens add the status and
        // navigation bar insets themselves.
        enableEdgeToEdge()

        setContent {
            // 0 follows the system, 1 is light and 2 is dark.
            val themeMode by mainViewModel.themeMode.collectAsState()
            // For example, mode 1 keeps the app light even while the system is dark; any value
            // other than 1 or 2 follows the system.
            val useDarkTheme = when (themeMode) {
                1 -> false
                2 -> true
                else -> isSystemInDarkTheme()
            }
            val colors = if (useDarkTheme) darkLorlevioColors else lightLorlevioColors

            CompositionLocalProvider(LocalLorlevioColors provides colors) {
                MaterialTheme(colorScheme = colors.toMaterialColorScheme(useDarkTheme)) {
                    // Remembered in the composition, so the back stack survives recomposition; a
                    // theme change recolors the screens without resetting navigation.
                    val navController = rememberNavController()
                    // One lambda for every child screen, so every back action pops the top entry
                    // the same way.
                    val onBack: () -> Unit = { navController.popBackStack() }

                    // Each screen adds its own route through an extension function, so the route
                    // strings stay in the screen files.
                    NavHost(navController = navController, startDestination = HOME_ROUTE) {
                        homeScreen { menu ->
                            when (menu) {
                                HomeMenu.BY_TEXT -> navController.navigateToByTextScreen()
                                HomeMenu.BY_IMAGE -> navController.navigateToByImageScreen()
                                HomeMenu.SETTINGS -> navController.navigateToSettings()
                            }
                        }
                        byTextScreen(onBack)
                        byImageScreen(onBack)
                        settingsScreen(onBack)
                    }
                }
            }
        }
    }
}
