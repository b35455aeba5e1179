package com.sky.malayalambible.quotes

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.R
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.view.Image.imageshown
import com.sky.malayalambible.view.TextQuotes.text
import com.sky.malayalambible.view.image.imdown
import com.sky.malayalambible.view.utils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun route() = utils.navControllerrs.currentDestination?.route

    @Test
    fun theQuotesTileListsTheServersImageCategoriesAndACategorysImages() = rule.launchPastSplash {
        rule.tapTile(R.string.label_Quotes)
        rule.waitFor { shows("Faith") && shows("Hope") }
        rule.onAllNodesWithText("Faith").onFirst().performClick()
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
}
