/*
 * Runs the Quotes screens of an onboarded app against StandInServer, started once for the class.
 * It covers the image categories and a category's images, and the text quote categories. It also
 * covers the actions on an image, on a quote and in the quote editor dialog, and the favourites
 * screen. Before each test the onboard flag, both category ids and the screens' fetch flags are
 * reset. Each test launches the app past the splash and waits for server data with waitFor, not a
 * fixed delay. openFirstImage, openQuotes and openFavourites bring the app to a screen and run the
 * test's block there. sharedChooser reads back what a share started.
 */
package com.sky.malayalambible.quotes

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.Entity.roomEntity.favourite
import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.start.forgetFileProviderRoots
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.view.Image.imageshown
import com.sky.malayalambible.view.Image.imshow
import com.sky.malayalambible.view.TextQuotes.text
import com.sky.malayalambible.view.image.folderpath
import com.sky.malayalambible.view.image.imdown
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import com.sky.malayalambible.viewModel.Favouriteviewmodel
import com.sky.malayalambible.viewModel.favourite_viewModel
import com.sky.malayalambible.viewmodel.textFavouriteviewmodel
import com.sky.malayalambible.viewmodel.Videoviewable
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuotesTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun onboardedWithTheServersCategoryIds() {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        // Category ids the screens use for images and text; one test changes the image id to "19"
        // after the splash.
        utils.sharedHelper.putString(context, "imagecatid", "11")
        utils.sharedHelper.putString(context, "textcatid", "12")
        // the screens fetch once per visit behind these flags; a new app start begins with them unset
        utils.im = false; utils.textqu = false; imdown = false; text = false; imshow = false
        // A MediaInfo for every data source, so the shadow player has media info for whatever
        // source the click sound sets.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() } // R.raw.click2
    }

    /**
     * True for one or more matching nodes; unlike onNodeWithText it never fails, which suits
     * waitFor conditions.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun route() = utils.navControllerrs.currentDestination?.route

    // Quotes tile, category "Faith", then its first image (1011); runs block on the image's screen
    private fun openFirstImage(block: (ActivityScenario<MainActivity>) -> Unit) = rule.launchPastSplash { scenario ->
        rule.tapTile(R.string.label_Quotes)
        rule.waitFor { shows("Faith") }
        rule.onAllNodesWithText("Faith").onFirst().performClick()
        // the category's grid cells follow the top bar's back and My Library icons
        rule.waitFor { rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size > 2 }
        // Index 2 is the first grid cell, which the wait just before guaranteed exists.
        rule.onAllNodes(hasClickAction())[2].performClick()
        rule.waitFor { shows(context.getString(R.string.label_download)) }
        // The single image route's pattern has a space before each slash; the download label shows
        // that the screen is up.
        assertEquals("singleimage /{index} /{value} /{id}", route())
        block(scenario)
    }

    // Quotes tile, text tab, a category ("Love"); runs block on its quotes
    private fun openQuotes(category: String = "Love", first: String = "Love is patient, love is kind.", block: (ActivityScenario<MainActivity>) -> Unit) = rule.launchPastSplash { scenario ->
        rule.tapTile(R.string.label_Quotes)
        rule.waitFor { shows(context.getString(R.string.label_text_quotes)) }
        rule.onAllNodesWithText(context.getString(R.string.label_text_quotes)).onFirst().performClick()
        // A category other than the default needs its first quote passed too, since waiting for
        // that text is how the helper knows the list has loaded.
        rule.waitFor { shows(category) }
        rule.onAllNodesWithText(category).onFirst().performClick()
        rule.waitFor { shows(first) }
        block(scenario)
    }

    // opens the quote (the first) in the editor dialog and taps the dialog's button at offset from its "Next Image"
    // (by its click action: the image sits above the dialog's window, where no touch lands)
    private fun editorButton(offset: Int, quote: Int = 0) {
        rule.onAllNodesWithContentDescription(context.getString(R.string.label_verse_editor))[quote].performClick()
        rule.waitForIdle()
        rule.waitForIdle()
        val nodes = rule.onAllNodes(hasClickAction())
        // Finds the first clickable node whose content description is exactly "Next Image" and
        // moves by offset from it: 0 taps Next Image itself, 2 the clickable node two places after
        // it.
        nodes[nodes.fetchSemanticsNodes().indexOfFirst {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Next Image")
        } + offset].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    // FileProvider's cached roots: none left behind for the next test class that shares
    @After
    fun forgetRootsAfter() = forgetFileProviderRoots()

    /**
     * peekNextStartedActivity leaves the intent queued, so polling in waitFor does not lose it;
     * the chooser's wrapped EXTRA_INTENT is what gets returned.
     */
    private fun sharedChooser(scenario: ActivityScenario<MainActivity>): Intent {
        var started: Intent? = null
        rule.waitFor { scenario.onActivity { started = shadowOf(it).peekNextStartedActivity() }; started != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        return started!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun theQuotesTileListsTheServersImageCategoriesAndACategorysImages() = rule.launchPastSplash {
        rule.tapTile(R.string.label_Quotes)
        // Both categories must show before one is opened.
        rule.waitFor { shows("Faith") && shows("Hope") }
        rule.onAllNodesWithText("Faith").onFirst().performClick()
        // The wait ends once the route starts with "imageshow" and imageshown holds Faith's two
        // images, 1011 and 1012.
        rule.waitFor { route()!!.startsWith("imageshow") && imageshown?.data?.size == 2 }
        assertEquals(listOf("1011", "1012"), imageshown!!.data.map { it.image_id })
    }

    @Test
    fun theTextTabListsTheServersQuoteCategories() = rule.launchPastSplash {
        rule.tapTile(R.string.label_Quotes)
        rule.waitFor { shows(context.getString(R.string.label_text_quotes)) }
        rule.onAllNodesWithText(context.getString(R.string.label_text_quotes)).onFirst().performClick()
        rule.waitFor { shows("Love") && shows("Peace") }
    }

    @Test
    fun withoutInternetTheQuotesScreenSaysSo() {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        rule.launchPastSplash {
            rule.tapTile(R.string.label_Quotes)
            // No wait here: with no network the no-internet text must be showing right after the
            // tile tap.
            assertTrue(shows(context.getString(R.string.no_internet_desc)))
        }
    }

    @Test
    fun anAppWithoutCategoriesShowsTheErrorText() {
        rule.launchPastSplash {
            // after the splash, which may store the server's ids: the stand-in holds no categories for this one
            utils.sharedHelper.putString(context, "imagecatid", "19")
            rule.tapTile(R.string.label_Quotes)
            rule.waitFor { shows(context.getString(R.string.label_something_went_wrong)) }
        }
    }

    @Test
    fun saveWritesTheImageToTheGallery() = openFirstImage { scenario ->
        shadowOf(context as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        lateinit var file: java.io.File
        // folderpath gives the file the save is expected to write for image 1011, and that file
        // must not exist beforehand.
        scenario.onActivity { file = folderpath("1011", it) }
        assertFalse(file.exists())
        rule.onNodeWithContentDescription("Www").performClick()
        rule.waitFor { file.exists() }
        // The last broadcast asks the media scanner to scan the saved file, its data a file: URI
        // of the same path.
        val scan = shadowOf(context as Application).broadcastIntents.last()
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.action)
        assertEquals("file://$file", scan.dataString)
    }

    @Test
    fun theLikeButtonAddsThenRemovesTheImage() = openFirstImage { scenario ->
        lateinit var favourites: Favouriteviewmodel
        scenario.onActivity { favourites = ViewModelProvider(it).get(Favouriteviewmodel::class.java) }
        // Like toggles: the first tap stores image 1011, the second removes it again.
        rule.onNodeWithText(context.getString(R.string.label_like)).performClick()
        rule.waitFor { favourites.checkfavimage("1011") }
        rule.onNodeWithText(context.getString(R.string.label_like)).performClick()
        rule.waitFor { !favourites.checkfavimage("1011") }
    }

    @Test
    fun shareSendsTheImage() = openFirstImage { scenario ->
        forgetFileProviderRoots()
        rule.onNodeWithContentDescription("Wee").performClick()
        val sent = sharedChooser(scenario)
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("image/*", sent.type)
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun aCopyrightReportReachesTheServer() = openFirstImage {
        // Set before the screen sends its report, so the screen and the direct call below both run
        // with the same ANDROID_ID.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        // the info icon follows the back icon in the top bar
        rule.onAllNodes(hasContentDescription("") and hasClickAction())[1].performClick()
        rule.waitForIdle()
        rule.onNodeWithText(context.getString(R.string.label_report)).performClick()
        // Waits until the server's log holds a POST to the report path.
        rule.waitFor { StandInServer.log.any { "POST /live/report" in it } }
        // the server kept it: the same image from the same device is refused now
        val again = api_festival_viewmodel().reportApi("1011", utils.GetDevice_UDID(context), "copyright claim", "")
        assertEquals("0", again.execute().body()!!.result)
    }

    @Test
    fun theHeartAddsThenRemovesAQuote() = openQuotes { scenario ->
        lateinit var favourites: textFavouriteviewmodel
        scenario.onActivity { favourites = ViewModelProvider(it).get(textFavouriteviewmodel::class.java) }
        // The first heart belongs to quote 2011 of the Love category; the same node is tapped
        // twice, storing and then removing the quote.
        val heart = rule.onAllNodesWithContentDescription(context.getString(R.string.label_like)).onFirst()
        heart.performClick()
        rule.waitFor { favourites.checkfavimage("2011") }
        heart.performClick()
        rule.waitFor { !favourites.checkfavimage("2011") }
    }

    /**
     * Passes once Peace's first quote appears after the category is opened; the block is empty.
     */
    @Test
    fun theSecondCategoryShowsItsQuote() = openQuotes("Peace", "Blessed are the peacemakers.") {}

    /**
     * On this taller screen, index 1 of the hearts is quote 2012; only that quote may be stored,
     * not 2011, and 2012 is deleted at the end so it does not stay stored for later tests.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onATallPhoneTheSecondQuotesHeartSettlesAndStoresThatQuote() = openQuotes { scenario ->
        lateinit var favourites: textFavouriteviewmodel
        scenario.onActivity { favourites = ViewModelProvider(it).get(textFavouriteviewmodel::class.java) }
        rule.onAllNodesWithContentDescription(context.getString(R.string.label_like))[1].performClick()
        rule.waitFor { favourites.checkfavimage("2012") }
        assertFalse(favourites.checkfavimage("2011"))
        favourites.deleteimage("2012")
    }

    @Test
    fun theEditorPlaysTheClickAndStepsThroughTheBackgrounds() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Records the shadow of every MediaPlayer created from here on, so the click sound can be
        // checked.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        openQuotes {
            editorButton(0)
            // editorButton(0) taps Next Image once, and the click player must have started or
            // already finished.
            assertTrue(players.any { it.state in listOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED) })
            // the sixth background (index 5) offers the way back
            // each quote's list draws the dialog of the selected quote: the first one is tapped
            repeat(3) { rule.onAllNodesWithContentDescription("Next Image").onFirst().performSemanticsAction(SemanticsActions.OnClick) }
            // Four taps so far, one in editorButton and three above, reach background index 4: the
            // quote still shows and no Previous Image exists yet.
            rule.waitForIdle()
            assertTrue(shows("Love is patient, love is kind.") && !shows("Previous Image"))
            // The fifth tap reaches index 5, where Previous Image must appear.
            rule.onAllNodesWithContentDescription("Next Image").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            rule.waitFor { rule.onAllNodesWithContentDescription("Previous Image").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theEditorSharesTheQuoteAsAnImage() = openQuotes { scenario ->
        forgetFileProviderRoots()
        // Offset 2 from Next Image opens the share choices, and the image choice is taken.
        editorButton(2)
        rule.onAllNodesWithText("Share as image").onFirst().performClick()
        val sent = sharedChooser(scenario)
        assertEquals("image/*", sent.type)
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theEditorSharesTheQuoteOpenInItAsText() = openQuotes { scenario ->
        editorButton(2, quote = 1)
        rule.onAllNodesWithText("Share as text").onFirst().performClick()
        // The exact text is the second quote, a space, a line break, a space and a dash before the
        // reference, then two trailing spaces.
        assertEquals("We love because he first loved us. \n -1 John 4:19  ", sharedChooser(scenario).getStringExtra(Intent.EXTRA_TEXT))
    }

    // onboarded start with a liked quote and video; the favourites screen opens at its first tab
    private fun openFavourites(block: (ActivityScenario<MainActivity>) -> Unit) {
        // FAV_POS 0 puts the favourites screen on its first tab, the images.
        utils.sharedHelper.putInt(context, utils.FAV_POS, 0)
        rule.launchPastSplash { scenario ->
            lateinit var quotes: textFavouriteviewmodel
            lateinit var videos: Videoviewable
            scenario.onActivity {
                quotes = ViewModelProvider(it).get(textFavouriteviewmodel::class.java)
                videos = ViewModelProvider(it).get(Videoviewable::class.java)
            }
            // Inserted after launch through the activity's view models: quote 2011 and video 3011.
            quotes.insertimages(textfavourite(2011, "201", "2011", "Love is patient, love is kind.", "1 Corinthians 13:4"))
            videos.Insertvideo(VideoEntity(0, "3011", "", "Morning hymn", "http://127.0.0.1:8099/files/videos/3011.mp4", "", "00:01"))
            block(scenario)
            // the database is one instance a process and outlives the test: take them out again
            quotes.deleteimage("2011")
            videos.deletevideo("3011")
            // Waits until both rows are gone, so the next test starts without them.
            rule.waitFor { !quotes.checkfavimage("2011") && !videos.checkvideo("3011") }
        }
    }

    @Test
    fun theFavouritesTabsListWhatWasLiked() = openFavourites {
        // Navigated to directly; the images tab shows no data, since only a quote and a video were
        // stored.
        utils.navControllerrs.navigate("favouriteScreen /0")
        val none = context.getString(R.string.label_No_data_found)
        rule.waitFor { shows(none) }
        rule.onNodeWithText(context.getString(R.string.label_textQuotes)).performClick()
        rule.waitFor { shows("Love is patient, love is kind.") }
        rule.onNodeWithText(context.getString(R.string.videos)).performClick()
        // The videos tab is not empty and shows no quote text, so it lists the video.
        rule.waitFor { !shows(none) && !shows("Love is patient, love is kind.") }
        rule.onNodeWithText(context.getString(R.string.wallpapers)).performClick()
        // Nothing was stored for wallpapers, so that tab shows the no-data text.
        rule.waitFor { shows(none) }
    }

    @Test
    fun aFavouriteImageOpensAndIsRemoved() = openFavourites { scenario ->
        lateinit var favourites: favourite_viewModel
        scenario.onActivity { favourites = ViewModelProvider(it).get(favourite_viewModel::class.java) }
        // Image favourite 1011 is added here; openFavourites cleans up only 2011 and 3011, so this
        // test's own unlike removes it.
        favourites.insertimages(favourite(0, "1011", "http://127.0.0.1:8099/files/sunrise.png", 1L))
        utils.navControllerrs.navigate("favouriteScreen /0")
        rule.waitFor { !shows(context.getString(R.string.label_No_data_found)) }
        // the grid's cells follow the back icon and the four tabs
        rule.onAllNodes(hasClickAction())[5].performClick()
        // The single favourite's route and its like label show that the image opened.
        rule.waitFor { route() == "fav /{index}" && shows(context.getString(R.string.label_like)) }
        // Tapping like on a stored image unlikes it, and the 1011 row must be gone afterwards.
        rule.onNodeWithText(context.getString(R.string.label_like)).performClick()
        rule.waitFor { !favourites.checkfavimage("1011") }
    }
}
