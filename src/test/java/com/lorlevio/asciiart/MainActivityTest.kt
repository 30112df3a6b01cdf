/*
 * Checks navigation from the home screen into each of its three screens and back, and which ad
 * banners are on screen at each step. adUnits walks the activity's view tree from the decor view
 * and collects the ad unit id of every AdView it finds. The test expects exactly one banner,
 * carrying the app's banner id, on home and on both converter screens.
 */
package com.lorlevio.asciiart

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.core.view.children
import com.google.android.gms.ads.AdView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorlevio.asciiart.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Resolves a string resource through the running activity, so expected texts follow its
     * locale.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    /** The ad banners on screen, with the ad unit each was given. */
    private fun adUnits(view: View = compose.activity.window.decorView): List<String?> = when (view) {
        is AdView -> listOf(view.adUnitId)
        is ViewGroup -> view.children.flatMap { adUnits(it) }.toList()
        else -> emptyList()
    }

    /**
     * One pass per screen; each pass starts and must end on home.
     */
    @Test
    fun homeOpensEachScreenAndBackReturnsHome() {
        // Home entry, the screen's title, and a text only that screen shows.
        listOf(
            Triple(R.string.home_menu_text_title, R.string.text_screen_title, R.string.text_input_placeholder),
            Triple(R.string.home_menu_image_title, R.string.image_screen_title, R.string.tap_to_select),
            Triple(R.string.home_menu_settings_title, R.string.settings_title, R.string.settings_theme_title),
        ).forEach { (entry, title, content) ->
            compose.onNodeWithText(text(R.string.home_title)).assertIsDisplayed()
            // Exactly one banner, with the app's id, on home before each entry; a second or
            // missing banner fails the list equality.
            assertEquals(listOf(text(R.string.ad_banner_id)), adUnits())
            compose.onNodeWithText(text(entry)).performClick()
            // Text that only the target screen shows, proving navigation reached it.
            compose.onNodeWithText(text(content)).assertIsDisplayed()
            // The converter screens end with a banner, as home does.
            if (entry != R.string.home_menu_settings_title) {
                assertEquals(listOf(text(R.string.ad_banner_id)), adUnits())
            }

            // TitleView's back arrow comes first among the header's clickable siblings.
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(text(title)))).onFirst().performClick()
            // Back on home, so the next pass starts from the same place.
            compose.onNodeWithText(text(R.string.home_title)).assertIsDisplayed()
        }
    }
}
