/*
 * Draws the start screen: a title, one tappable card per HomeMenu value, and an ad banner at the
 * bottom. HomeScreen only reports the chosen menu through onMenu, so the navigation itself stays
 * with whoever registers the route. HomeMenuItem is the card shared by every entry: a rounded,
 * colored, clickable block with a bold title and a fainter description. The colors come from
 * LocalLorlevioColors, so the screen follows the theme that the activity provides.
 */
package com.lorlevio.asciiart.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.lorlevio.asciiart.R
import com.lorlevio.asciiart.ui.components.AdBanner
import com.lorlevio.asciiart.vm.screen.HomeMenu
import com.lorlevio.asciiart.vm.screen.HomeViewModel
import com.lorlevio.seniorjob.ui.theme.colors.LocalLorlevioColors

/**
 * The navigation graph uses this as its start destination, so this screen is shown first.
 */
const val HOME_ROUTE = "home"
/**
 * The route passes the menu choice out unchanged; the caller decides where each value leads.
 */
fun NavGraphBuilder.homeScreen(onMenu: (HomeMenu) -> Unit) {
    composable(HOME_ROUTE) { HomeScreen(onMenu) }
}

@Composable
fun HomeScreen(
    onMenu: (HomeMenu) -> Unit,
    model: HomeViewModel = hiltViewModel()
) {
    // Read once per composition and used for the background, the title and the card colors.
    val colors = LocalLorlevioColors.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background1)
            .padding(WindowInsets.navigationBars.asPaddingValues())
    ) {
        // Pads for the status bar, because the activity draws edge to edge.
        Spacer(Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))

        Text(
            text = stringResource(R.string.home_title),
            modifier = Modifier.padding(24.dp),
            color = colors.textPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )

        // One entry per menu, in the enum's order.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The when covers every enum value, so a new HomeMenu value will not compile until it
            // gets a card here; iterating entries keeps the cards in declaration order.
            HomeMenu.entries.forEach { menu ->
                when (menu) {
                    // Each card passes its own menu value back, so a tap on the first card reports
                    // BY_TEXT.
                    HomeMenu.BY_TEXT -> HomeMenuItem(
                        title = stringResource(R.string.home_menu_text_title),
                        desc = stringResource(R.string.home_menu_text_desc),
                        background = colors.byText,
                        textColor = Color.White
                    ) { onMenu(menu) }

                    HomeMenu.BY_IMAGE -> HomeMenuItem(
                        title = stringResource(R.string.home_menu_image_title),
                        desc = stringResource(R.string.home_menu_image_desc),
                        background = colors.byImage,
                        textColor = Color.White
                    ) { onMenu(menu) }

                    // Settings uses the neutral background with the theme's text color, unlike the
                    // two colored cards with white text.
                    HomeMenu.SETTINGS -> HomeMenuItem(
                        title = stringResource(R.string.home_menu_settings_title),
                        desc = stringResource(R.string.home_menu_settings_desc),
                        background = colors.background2,
                        textColor = colors.textPrimary
                    ) { onMenu(menu) }
                }
            }
        }

        AdBanner()
    }
}

@Composable
fun HomeMenuItem(
    title: String,
    desc: String,
    background: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    // clickable comes after background and before padding, so the touch area covers the whole
    // card, padding included.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(background, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(20.dp)
    ) {
        Text(text = title, color = textColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        // The description uses the title color at 80 percent alpha, so it reads as secondary to
        // the title.
        Text(text = desc, color = textColor.copy(alpha = 0.8f), fontSize = 14.sp)
    }
}
