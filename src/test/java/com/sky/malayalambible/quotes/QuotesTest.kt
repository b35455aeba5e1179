package com.sky.malayalambible.quotes

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.apiServices.Api
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.view.Image.imageshown
import com.sky.malayalambible.view.TextQuotes.text
import com.sky.malayalambible.view.image.folderpath
import com.sky.malayalambible.view.image.imdown
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Favouriteviewmodel
import com.sky.malayalambible.viewmodel.textFavouriteviewmodel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        utils.sharedHelper.putString(context, "imagecatid", "11")
        utils.sharedHelper.putString(context, "textcatid", "12")
        // the screens fetch once per visit behind these flags; a new app start begins with them unset
        utils.im = false; utils.textqu = false; imdown = false; text = false
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() } // R.raw.click2
    }

    // runs the main looper (and its delayed posts) until the condition holds
    private fun awaitUi(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.waitForIdle()
            Thread.sleep(10)
        }
    }

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun route() = utils.navControllerrs.currentDestination?.route

    // from the menu's Quotes tile: a category of images, then its first image
    private fun openFirstImage(block: (MainActivity) -> Unit) = rule.launchPastSplash { scenario ->
        rule.tapTile(R.string.label_Quotes)
        awaitUi { shows("Faith") }
        rule.onAllNodesWithText("Faith").onFirst().performClick()
        awaitUi { route()!!.startsWith("imageshow") && imageshown?.data?.size == 2 }
        rule.runOnUiThread { utils.navControllerrs.navigate("singleimage /0 /Faith /101") }
        awaitUi { shows(context.getString(R.string.label_like)) }
        scenario.onActivity(block)
    }

    @Test
    fun theQuotesTileListsTheServersImageCategoriesAndImages() = openFirstImage {
        assertTrue(shows("Hope"))
        assertEquals(listOf("1011", "1012"), imageshown!!.data.map { it.image_id })
    }

    @Test
    fun withoutInternetTheQuotesScreenSaysSo() {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        rule.launchPastSplash {
            rule.tapTile(R.string.label_Quotes)
            assertTrue(shows(context.getString(R.string.no_internet_desc)))
        }
    }

    @Test
    fun anAppWithoutCategoriesShowsTheErrorText() {
        utils.sharedHelper.putString(context, "imagecatid", "19") // the stand-in holds no categories for it
        rule.launchPastSplash {
            rule.tapTile(R.string.label_Quotes)
            awaitUi { shows(context.getString(R.string.label_something_went_wrong)) }
        }
    }

    @Test
    fun downloadSavesTheImageInTheGallery() = openFirstImage { activity ->
        shadowOf(context as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val file = folderpath("1011", activity)
        assertFalse(file.exists())
        rule.onAllNodesWithText(context.getString(R.string.label_download)).onFirst().performClick()
        awaitUi { file.exists() }
        assertTrue(file.length() > 0)
    }

    @Test
    fun aLikedImageIsListedInFavouritesAndRemovedFromThere() = openFirstImage { activity ->
        val favourites = ViewModelProvider(activity)[Favouriteviewmodel::class.java]
        rule.onAllNodesWithText(context.getString(R.string.label_like)).onFirst().performClick()
        awaitUi { favourites.checkfavimage("1011") }
        utils.sharedHelper.putInt(context, utils.FAV_POS, 0)
        rule.runOnUiThread { utils.navControllerrs.navigate("favouriteScreen /0") }
        awaitUi { shows(context.getString(R.string.label_favorite)) }
        rule.runOnUiThread { utils.navControllerrs.navigate("fav /0") }
        awaitUi { shows(context.getString(R.string.label_image_quotes)) }
        rule.onAllNodesWithText(context.getString(R.string.label_like)).onFirst().performClick()
        awaitUi { !favourites.checkfavimage("1011") }
    }

    @Test
    fun reportReachesTheServer() = openFirstImage { activity ->
        rule.onAllNodes(hasContentDescription("") and hasClickAction())[1].performClick() // the info icon
        rule.onAllNodesWithText(context.getString(R.string.label_report)).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        val end = System.currentTimeMillis() + 2_000
        awaitUi { System.currentTimeMillis() > end } // the app's report call runs off the main thread
        // the server answers "0" to a report of an image and device that it already holds
        val again = Api.liveserverolybible()!!.reportApi("1011", utils.GetDevice_UDID(activity), "copyright claim", "").execute()
        assertEquals("0", again.body()!!.result)
    }

    @Test
    fun aTextQuoteIsFavouritedFromItsCategory() = rule.launchPastSplash { scenario ->
        rule.tapTile(R.string.label_Quotes)
        awaitUi { shows(context.getString(R.string.label_text_quotes)) }
        rule.onAllNodesWithText(context.getString(R.string.label_text_quotes)).onFirst().performClick()
        awaitUi { shows("Love") }
        rule.onAllNodesWithText("Love").onFirst().performClick()
        awaitUi { shows("Love is patient, love is kind.") }
        rule.onAllNodesWithContentDescription(context.getString(R.string.label_like)).onFirst().performClick()
        scenario.onActivity { activity ->
            val favourites = ViewModelProvider(activity)[textFavouriteviewmodel::class.java]
            awaitUi { favourites.checkfavimage("2011") }
        }
        // the favourites' text tab lists it
        utils.sharedHelper.putInt(context, utils.FAV_POS, 1)
        rule.runOnUiThread { utils.navControllerrs.navigate("favouriteScreen /1") }
        awaitUi { shows("Love is patient, love is kind.") && !shows("We love because he first loved us.") }
    }
}
