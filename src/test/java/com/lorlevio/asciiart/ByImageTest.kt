/*
 * Drives MainActivity's image-to-ASCII screen end to end under Robolectric. Test pictures are
 * written as PNG files to the cache directory. pick answers the activity's recorded GET_CONTENT
 * request with such a file in place of a picker app. asciiText then waits for any node whose text
 * holds '@' and reads that text. The long test walks through conversion, resizing, copying,
 * saving, a file that is not an image, and two picks in quick succession. The second test calls
 * the converter directly, with no UI.
 */
package com.lorlevio.asciiart

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.lorlevio.asciiart.ui.MainActivity
import com.lorlevio.asciicreator.ASCIIConverter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * ExperimentalTestApi covers the waitUntil helpers. Native graphics mode makes bitmaps hold real
 * pixels, so setPixel, compress and decoding give the black and white the assertions count on.
 */
@OptIn(ExperimentalTestApi::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ByImageTest {

    /**
     * Launches MainActivity before each test, so every test starts on the home screen.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use reads the rule's current activity rather than one captured at
     * construction.
     */
    private val activity get() = compose.activity

    /** A picture, left half black and right half white, as a file the content resolver opens. */
    private fun picture(width: Int = 120, name: String = "half.png"): Uri {
        // The height is half the width, so the black square covers the whole left half. For width
        // 120 the bitmap is 120×60, with columns 0–59 black and 60–119 white.
        val bitmap = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        // y runs to width / 2, which is the bitmap's height, so every row of the left half is
        // painted.
        for (x in 0 until width / 2) for (y in 0 until width / 2) bitmap.setPixel(x, y, Color.BLACK)
        val file = File(activity.cacheDir, name)
        // PNG at quality 100 is lossless, so the file decodes back to pure black and white.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Answers the picker that the last click opened with uri. */
    private fun pick(uri: Uri) {
        // Each call consumes one recorded result request, so every click that opens the picker
        // needs its own pick. If no request was recorded, the next line fails.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Delivers RESULT_OK with uri as the data to the activity's callback for that request, as
        // a picker returning a file would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun asciiText(): String {
        // Waits up to 10 s because the text appears only after conversion finishes. Dark pixels
        // come out as '@', so the first node holding one is the ASCII output.
        compose.waitUntilAtLeastOneExists(hasText("@", substring = true), 10_000)
        return compose.onNode(hasText("@", substring = true))
            .fetchSemanticsNode().config[SemanticsProperties.Text].first().text
    }

    @Test
    fun pickedPictureBecomesAsciiTextAtTheChosenSize() {
        compose.onNodeWithText(activity.getString(R.string.home_menu_image_title)).performClick()
        // The round add-photo button, after the header's back arrow.
        compose.onAllNodes(hasClickAction())[1].performClick()
        pick(picture())

        // Only the first line is checked, since every row of the picture has the same
        // black-then-white split.
        val lines = asciiText().lines()
        val first = lines.first()
        // Each half is checked one column short of the middle, leaving slack where a character
        // cell straddles the boundary. With 40 columns, 19 '@' on the left and 19 spaces on the
        // right are required.
        assertTrue(first.take(first.length / 2 - 1).all { it == '@' })
        assertTrue(first.takeLast(first.length / 2 - 1).all { it == ' ' })

        // A bigger size converts again, into fewer columns.
        compose.onNodeWithText(activity.getString(R.string.option_open)).performClick()
        // Finds the size slider by its starting state: value 6 in the range 3 to 10 with 6 steps.
        // It then moves the slider to the top of that range.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(6f, 3f..10f, 6)))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(10f) }
        // A larger character size means fewer columns. A shorter first line is the sign that
        // conversion ran again at size 10.
        compose.waitUntil(10_000) { asciiText().lines().first().length < first.length }
        // Text at size 10 for the 120-wide picture, used later as the reference for copying and
        // for the final pick.
        val converted = asciiText()

        // Copy text, copy as an image, and save to the gallery.
        compose.onNodeWithContentDescription(activity.getString(R.string.action_copy_text)).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(converted, clipboard.primaryClip!!.getItemAt(0).text.toString())
        compose.onNodeWithContentDescription(activity.getString(R.string.action_copy_img)).performClick()
        assertEquals(activity.getString(R.string.msg_copied_img), ShadowToast.getTextOfLatestToast())
        // The copied picture is a cache file shared through the app's provider, not a gallery entry.
        assertEquals("${activity.packageName}.fileprovider", clipboard.primaryClip!!.getItemAt(0).uri.authority)
        // No insert reached the content resolver, so copying did not add the picture to the media
        // store.
        assertTrue(shadowOf(activity.contentResolver).insertStatements.isEmpty())
        compose.onNodeWithContentDescription(activity.getString(R.string.action_save_img)).performClick()
        assertEquals(activity.getString(R.string.msg_saved_gallery), ShadowToast.getTextOfLatestToast())

        // A file that is not a picture shows the error in place of the text.
        val notPicture = File(activity.cacheDir, "note.txt").apply { writeText("not a picture") }
        // The first new-image button. The interaction re-resolves the node on each click, so it
        // stays usable after the screen changes.
        val newImage = compose.onAllNodesWithContentDescription(activity.getString(R.string.action_new_image))[0]
        newImage.performClick()
        pick(Uri.fromFile(notPicture))
        // The error text is matched as a literal with substring, since only its start is fixed.
        compose.waitUntilAtLeastOneExists(hasText("Error converting image", substring = true), 10_000)

        // A big picture, then the small one picked while it converts: the small one's text stays.
        val big = picture(2048, "big.png")
        val small = picture()
        // Two clicks record two picker requests. The first pick answers one with the big picture
        // and the second answers the other with the small one.
        newImage.performClick()
        newImage.performClick()
        pick(big)
        pick(small)
        // The small picture at the size still set gives the same text as before, so equality means
        // the small pick's result is shown.
        compose.waitUntil(10_000) { asciiText() == converted }
        // Real time passes so that a late result from the big picture would land. waitForIdle then
        // flushes it to the UI before the check.
        Thread.sleep(2_000)
        compose.waitForIdle()
        assertEquals(converted, asciiText())
    }

    @Test
    fun transparentPixelsReadAsLight() {
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // TRANSPARENT has zero colour channels as well as zero alpha. Reading RGB alone would make
        // every pixel black, so all spaces shows that alpha is taken into account.
        bitmap.eraseColor(Color.TRANSPARENT)
        val converter = ASCIIConverter(activity)
        converter.setFontSize(6f)
        // Newlines separate rows, so only spaces may appear between them.
        assertTrue(converter.createASCIIString(bitmap).all { it == ' ' || it == '\n' })
    }
}
