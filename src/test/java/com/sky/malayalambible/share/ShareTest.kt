/*
 * Drives the reader under Robolectric to share Genesis 1:2 from its verse popup, then checks what
 * each share sheet button hands on. Every test goes through shareVerse2. It seeds preferences so
 * the app skips onboarding and opens the reader at book 0, chapter 0. It then taps verse 2 and
 * Share, and waits for the sheet's Save button before running the test's block. The text and image
 * tests unwrap the ACTION_SEND inside the chooser that startedIntent reads from the activity; the
 * save test reads the media store instead. The FileProvider root cache is cleared after every
 * test, and again at the start of the image test.
 */
package com.sky.malayalambible.share

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.start.forgetFileProviderRoots
import com.sky.malayalambible.start.galleryTypes
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.view.utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

// Sharing a verse from its popup in the reader: the share sheet's text, image and gallery buttons.
// a tall phone: the reader's sheets close themselves when they would stop half open
@Config(qualifiers = "w411dp-h891dp")
// real graphics, to draw the image card (legacy graphics can't draw the vector icons around it)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    /**
     * An empty rule: the tests launch MainActivity themselves through ActivityScenario, and the
     * rule only finds, clicks and waits on Compose nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Verse 2's text without its number; the reader's node shows it as "2." followed by this text.
     */
    private val verse2 = "And the earth was without form, and void; and darkness was upon the face of the deep. " +
        "And the Spirit of God moved upon the face of the waters."

    private fun str(id: Int) = context.getString(id)

    /**
     * True only when exactly one node has this text and it is displayed; a failed assertion (no
     * node, several nodes, not shown) becomes false, so waitFor can poll it.
     */
    private fun shown(text: String) = runCatching { rule.onNodeWithText(text).assertIsDisplayed() }.isSuccess

    // Genesis 1 in the reader, verse 2's popup, its Share: the share sheet opens at that verse
    private fun shareVerse2(block: (ActivityScenario<MainActivity>) -> Unit) {
        // Onboarding done, book index 0 and chapter index 0, so Continue reading opens Genesis 1.
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        utils.sharedHelper.putInt(context, utils.booknum_key, 0)
        utils.sharedHelper.putInt(context, utils.chapternum, 0)
        rule.launchPastSplash { scenario ->
            rule.tapTile(R.string.label_continue_reading)
            // The chapter loads after the tile's tap, so the verse is polled for rather than
            // asserted at once.
            rule.waitFor { shown("2.$verse2") }
            rule.onNodeWithText("2.$verse2").performClick()
            rule.waitFor { shown(str(R.string.share)) }
            rule.onNodeWithText(str(R.string.share)).performClick()
            // Save appears only once the share sheet is open, so it marks the sheet as ready for
            // the block.
            rule.waitFor { shown(str(R.string.save)) }
            block(scenario)
        }
    }

    /**
     * Polls the activity's shadow until an Intent has been started; nextStartedActivity takes it
     * off the queue, so each call consumes one Intent.
     */
    private fun startedIntent(scenario: ActivityScenario<MainActivity>): Intent {
        var started: Intent? = null
        rule.waitFor {
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        // The share goes through a chooser, and the real send Intent is its EXTRA_INTENT, which is
        // what gets returned.
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        return started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun shareAsTextSendsTheVerseAndItsPlace() = shareVerse2 { scenario ->
        rule.onNodeWithText(str(R.string.daily_verse_share)).performClick()
        rule.waitFor { shown(str(R.string.share_as_text)) }
        rule.onNodeWithText(str(R.string.share_as_text)).performClick()
        val send = startedIntent(scenario)
        assertEquals(Intent.ACTION_SEND, send.action)
        // Expected text: the verse, then " \n ", then the book's name with chapter and verse as "1
        // : 2", so the stored chapter index 0 shows as 1.
        assertEquals("$verse2 \n ഉല്പത്തി 1 : 2", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Runs after every test, so that roots cached for this test's cache dir are not served to the
     * next one.
     */
    @After
    fun forgetRootsAfter() = forgetFileProviderRoots()

    @Test
    fun shareAsImageSendsTheCard() = shareVerse2 { scenario ->
        forgetFileProviderRoots()
        rule.onNodeWithText(str(R.string.daily_verse_share)).performClick()
        rule.waitFor { shown(str(R.string.share_as_image)) }
        rule.onNodeWithText(str(R.string.share_as_image)).performClick()
        val send = startedIntent(scenario)
        assertEquals(Intent.ACTION_SEND, send.action)
        // Only the presence of a stream Uri is checked, not the image behind it.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java))
    }

    @Test
    fun saveWritesTheCardToTheGalleryWithoutAskingForStorageOnAndroid13AndLater() = shareVerse2 { scenario ->
        assertTrue(galleryTypes().isEmpty())
        // Robolectric's media store refuses a MIME type that its table lacks, as image/jpg: the table gets it
        shadowOf(MimeTypeMap.getSingleton()).apply { clearMappings(); addExtensionMimeTypeMapping("jpg", "image/jpg") }
        rule.onNodeWithText(str(R.string.save)).performClick()
        // Saving finishes later, so the media store is polled until a row appears; then exactly
        // one row of type image/jpg is expected.
        rule.waitFor { galleryTypes().isNotEmpty() }
        assertEquals(listOf("image/jpg"), galleryTypes())
        // No permission request was recorded on the activity, so the save went through without
        // asking for storage.
        scenario.onActivity { assertNull(shadowOf(it).lastRequestedPermission) }
    }
}
