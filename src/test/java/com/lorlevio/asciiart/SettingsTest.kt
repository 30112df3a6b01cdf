/*
 * Checks the settings screen: choosing dark theme is stored and repaints every screen, and the
 * version line, licences dialog and rate entry work. background draws the whole decor view into a
 * bitmap and samples one pixel near the left edge. Native graphics mode makes that pixel real, so
 * it can be compared with each palette's background1.
 */
package com.lorlevio.asciiart

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorlevio.asciiart.data.option.OptionRepositoryImpl
import com.lorlevio.asciiart.data.preference.PreferenceRepositoryImpl
import com.lorlevio.asciiart.ui.MainActivity
import com.lorlevio.seniorjob.ui.theme.colors.darkLorlevioColors
import com.lorlevio.seniorjob.ui.theme.colors.lightLorlevioColors
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// A phone-sized screen, tall enough for the whole settings list.
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use reads the rule's current activity.
     */
    private val activity get() = compose.activity

    /** A pixel of the screen's own background, left of the padded content. */
    private fun background(): Int {
        // Lets recomposition after a theme change finish before the view is drawn.
        compose.waitForIdle()
        val view = activity.window.decorView
        // Sized to the whole window, so the sampled point is always inside the bitmap.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // x = 2 lies left of the content padding, so the pixel shows the screen's background and
        // not a panel or text.
        return bitmap.getPixel(2, 200)
    }

    @Test
    fun darkThemeIsStoredAndShownEverywhere() {
        // Light theme is the default before any choice.
        assertEquals(lightLorlevioColors.background1.toArgb(), background())
        compose.onNodeWithText(activity.getString(R.string.home_menu_settings_title)).performClick()
        compose.onNodeWithText(activity.getString(R.string.settings_theme_dark)).performClick()

        // A fresh repository over the same preferences reads dark back as 2, so the choice was
        // written to storage and not only held in memory.
        assertEquals(2, OptionRepositoryImpl(PreferenceRepositoryImpl(activity)).themeMode)
        assertEquals(darkLorlevioColors.background1.toArgb(), background())
        // Back to home; the third check shows that home picks up the dark palette too.
        activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText(activity.getString(R.string.home_title)).assertIsDisplayed()
        assertEquals(darkLorlevioColors.background1.toArgb(), background())
    }

    @Test
    fun showsVersionAndLicensesAndRateOpensTheStorePage() {
        compose.onNodeWithText(activity.getString(R.string.home_menu_settings_title)).performClick()
        // Version string formatted with "1.0"; the line must show that exact text.
        compose.onNodeWithText(activity.getString(R.string.settings_version, "1.0")).assertIsDisplayed()

        compose.onNodeWithText(activity.getString(R.string.settings_licenses)).performClick()
        // onAll with onFirst accepts any number of MIT labels and only needs the first one on
        // screen.
        compose.onAllNodesWithText(activity.getString(R.string.license_mit)).onFirst().assertIsDisplayed()
        // Closes the dialog so the rate entry underneath can be clicked.
        compose.onNodeWithText(activity.getString(R.string.dialog_close)).performClick()

        compose.onNodeWithText(activity.getString(R.string.settings_rate)).performClick()
        // Takes the next activity start recorded by Robolectric; rating launches a view intent
        // rather than opening a screen in the app.
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store page URI carries the app's package id.
        assertEquals("market://details?id=com.lorlevio.asciiart", intent.dataString)
    }
}
