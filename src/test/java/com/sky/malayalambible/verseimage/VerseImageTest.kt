package com.sky.malayalambible.verseimage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.start.galleryTypes
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

// The verse image editor, opened from a verse's popup in the reader (its Image item).
// a common phone, on which the background sheet is taller than half the screen
@Config(qualifiers = "w411dp-h731dp")
@RunWith(RobolectricTestRunner::class)
class VerseImageTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The verse as the reader shows it, with its number; substringAfter(".") gives the text the
     * editor preview shows without it.
     */
    private val verse1 = "1.In the beginning God created the heaven and the earth."

    companion object {
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    /**
     * runCatching turns a failed display assertion into false, so the check can be polled by
     * waitFor without throwing.
     */
    private fun shown(text: String) = runCatching { rule.onNodeWithText(text).assertIsDisplayed() }.isSuccess

    /**
     * The current route, or an empty string while there is no destination.
     */
    private fun route() = utils.navControllerrs.currentDestination?.route.orEmpty()

    // Genesis 1 in the reader, verse 1's popup, its Image item
    private fun verseImage(block: (ActivityScenario<MainActivity>) -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        utils.sharedHelper.putInt(context, utils.booknum_key, 0)
        utils.sharedHelper.putInt(context, utils.chapternum, 0)
        rule.launchPastSplash { scenario ->
            rule.tapTile(R.string.label_continue_reading)
            // The chapter text loads after launch, so verse 1 is awaited before tapping it; the
            // tap opens its popup with the Image item.
            rule.waitFor { shown(verse1) }
            rule.onNodeWithText(verse1).performClick()
            rule.waitFor { shown(context.getString(R.string.image)) }
            rule.onNodeWithText(context.getString(R.string.image)).performClick()
            block(scenario)
        }
    }

    @Test
    fun theBackgroundsAreListedFromTheServer() = verseImage { scenario ->
        lateinit var images: images_viewmodel
        scenario.onActivity { images = ViewModelProvider(it).get(images_viewmodel::class.java) }
        // The activity's images view model is polled until the server's backgrounds arrive; the
        // route is matched by prefix and reported as the failure message.
        rule.waitFor { images.images.isNotEmpty() }
        assertTrue(route(), route().startsWith("quotesImagecategory"))
        assertEquals(listOf("1051", "1052"), images.images.map { it.image_id })
        rule.onNodeWithText(context.getString(R.string.label_verse_editor)).assertIsDisplayed()
    }

    // a failed config request: the editor opens with its gallery cell alone, not a spinner for good
    @Test
    fun withTheServerDownTheEditorOpensOnItsGalleryCell() {
        StandInServer.stop()
        try {
            // With nothing answering, the editor's label must still appear, which it does only
            // once loading ends.
            verseImage { rule.waitFor { shown(context.getString(R.string.label_verse_editor)) } }
        } finally {
            StandInServer.start()
        }
    }

    // the first server background of the list, then the sheet's button: the editor opens on it
    private fun editor(block: (ActivityScenario<MainActivity>) -> Unit) = verseImage { scenario ->
        // the back arrow comes first, then the server's images
        val images = hasContentDescriptionExactly("") and hasClickAction()
        rule.waitFor { rule.onAllNodes(images).fetchSemanticsNodes().size > 1 }
        rule.onAllNodes(images)[1].performClick()
        rule.waitFor { shown(context.getString(R.string.label_business_of_scripture)) }
        rule.onNodeWithText(context.getString(R.string.label_business_of_scripture)).performClick()
        // Waits for both the editor route and the preview's verse text before block runs.
        rule.waitFor { route().startsWith("Imageeditor") && shown(verse1.substringAfter(".")) }
        block(scenario)
    }

    private fun verseAlign(): TextAlign? {
        val results = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the node's current layout, and the alignment is
        // read from its text style.
        rule.onNodeWithText(verse1.substringAfter(".")).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results[0].layoutInput.style.textAlign
    }

    @Test
    fun anAlignmentSettingChangesThePreview() = editor {
        // The preview starts centred; picking Left in the Align menu lays the verse out
        // left-aligned.
        assertEquals(TextAlign.Center, verseAlign())
        rule.onNodeWithText("Align").performClick()
        rule.waitFor { shown("Left") }
        rule.onNodeWithText("Left").performClick()
        rule.waitFor { verseAlign() == TextAlign.Left }
    }

    // the top bar's check opens the dialog with the finished image, Save and Share
    private fun finished() {
        rule.onNodeWithContentDescription("done").performClick()
        // Save appearing shows that the finished-image dialog is open.
        rule.waitFor { shown(context.getString(R.string.save)) }
    }

    @Test
    fun saveWritesTheImageToTheGalleryWithoutAskingForStorageOnAndroid13AndLater() = editor { scenario ->
        finished()
        // Robolectric's media store refuses a MIME type that its table lacks, as image/jpg: the table gets it
        shadowOf(MimeTypeMap.getSingleton()).apply { clearMappings(); addExtensionMimeTypeMapping("jpg", "image/jpg") }
        rule.onNodeWithText(context.getString(R.string.save)).performClick()
        // galleryTypes is polled until an entry exists; it must then hold only the jpg type, and
        // the activity must never have requested a permission.
        rule.waitFor { galleryTypes().isNotEmpty() }
        assertEquals(listOf("image/jpg"), galleryTypes())
        scenario.onActivity { assertNull(shadowOf(it).lastRequestedPermission) }
    }

    @Test
    fun shareSendsTheImage() = editor { scenario ->
        finished()
        rule.onNodeWithText(context.getString(R.string.share)).performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes what it returns, so the loop keeps the first intent it finds
        // and stops there.
        rule.waitFor { scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }; chooser != null }
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The chooser wraps a SEND intent carrying the image as an EXTRA_STREAM uri.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    // the picked image is decoded with ImageDecoder, which Robolectric's legacy graphics can't run: only the request is checked
    @Test
    fun theUploadCellAsksTheGalleryForAnImage() = editor { scenario ->
        // the image tab's first cell, before the server's backgrounds
        rule.onAllNodes(androidx.compose.ui.test.hasScrollToIndexAction()).onFirst().onChildren()[0].onChildren()[0].performClick()
        lateinit var request: Intent
        // The cell starts an activity for result; Robolectric records it, and its intent asks for
        // any image through GET_CONTENT.
        scenario.onActivity { request = shadowOf(it).nextStartedActivityForResult.intent }
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        assertEquals("image/*", request.type)
    }
}
