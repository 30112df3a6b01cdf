/*
 * Exercises MainActivity's text-to-ASCII screen. Typed text is rendered in each FIGlet font from
 * the banana library; the test covers copying one font's art, starring favourites, the size
 * slider, and what is stored. Expected art comes from calling the same library, and fonts are
 * sorted by name, the order the test expects the screen to list them before any favourite. A
 * second ByTextViewModel over fresh repositories reads back the stored state and is also used to
 * feed input directly.
 */
package com.lorlevio.asciiart

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.lorlevio.asciiart.data.figlet.FigletFontProviderImpl
import com.lorlevio.asciiart.data.option.OptionRepositoryImpl
import com.lorlevio.asciiart.data.preference.PreferenceRepositoryImpl
import com.lorlevio.asciiart.ui.MainActivity
import com.lorlevio.asciiart.vm.screen.ByTextViewModel
import io.leego.banana.BananaUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ByTextTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Name order here must match the screen's own, or fonts[0] and fonts[1] would not be its first
     * two rows.
     */
    private val fonts = BananaUtils.fonts().sortedBy { it.name }

    /**
     * Root-relative top edge of the single node with exactly that text; a smaller value is higher
     * on screen. It fails if the text matches no node or more than one.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun typedTextShowsInEachFontAndFavouritesComeFirstAndStay() {
        val activity = compose.activity
        compose.onNodeWithText(activity.getString(R.string.home_menu_text_title)).performClick()
        // The screen's only node with a set-text action is the input field.
        compose.onNode(hasSetTextAction()).performTextInput("Hi")

        val art = BananaUtils.bananaify("Hi", fonts[0])
        compose.waitUntilAtLeastOneExists(hasText(art), 10_000)

        // Copy puts that font's art on the clipboard.
        compose.onAllNodesWithContentDescription(activity.getString(R.string.action_copy_text)).onFirst().performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(art, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.msg_copied_text), ShadowToast.getTextOfLatestToast())

        // The second font, made a favourite, moves above the first.
        assertTrue(top(fonts[0].name) < top(fonts[1].name))
        // The toggles follow row order, so index 1 is the second font's favourite switch.
        compose.onAllNodes(isToggleable())[1].performClick()
        assertTrue(top(fonts[1].name) < top(fonts[0].name))
        // After reordering, the top row's toggle is the favourite that was just set.
        compose.onAllNodes(isToggleable()).onFirst().assertIsOn()

        // The options panel's size slider starts at the stored default.
        compose.onNodeWithText(activity.getString(R.string.option_open)).performClick()
        // Matches the slider by its stored default, 4.5 in 2 to 10 with no steps given, then sets
        // it to 8.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(4.5f, 2f..10f)))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(8f) }

        // Stored: a new view model over new repositories reads them back.
        val restarted = ByTextViewModel(FigletFontProviderImpl(), OptionRepositoryImpl(PreferenceRepositoryImpl(activity)))
        assertEquals(setOf(fonts[1].name), restarted.favorites.value)
        assertEquals(8f, restarted.textSize.value.value)

        // Text typed over longer text: every font ends with the newer text's art.
        val hi = restarted.textMap.keys.associateWith { BananaUtils.bananaify("Hi", it) }
        // A long text and then a short one in quick succession. If the long text's results arrived
        // after the short one's, some fonts would show the wrong art.
        restarted.updateInputText("Hello there ".repeat(5))
        restarted.updateInputText("Hi")
        val allHi = { restarted.textMap.all { (font, text) -> text.value == hi[font] } }
        // waitForIdle inside the condition lets pending work reach the view model on each poll.
        compose.waitUntil(20_000) { compose.waitForIdle(); allHi() }
        // Extra real time so that a late result for the long text would overwrite the short one;
        // the assertion then proves it did not.
        Thread.sleep(2_000)
        compose.waitForIdle()
        assertTrue(allHi())

        // Opened again, By Text shows the stored favourite first without scrolling.
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText(activity.getString(R.string.home_menu_text_title)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Hi")
        // The same art as at the start shows that the reopened screen renders "Hi" in fonts[0]
        // again.
        compose.waitUntilAtLeastOneExists(hasText(art), 10_000)
        // assertIsDisplayed fails for rows outside the viewport, so the favourite must be on
        // screen without scrolling.
        compose.onNodeWithText(fonts[1].name).assertIsDisplayed()
        assertTrue(top(fonts[1].name) < top(fonts[0].name))
        compose.onAllNodes(isToggleable()).onFirst().assertIsOn()
    }
}
