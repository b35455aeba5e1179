package com.sky.malayalambible.wallpaper

import android.Manifest
import android.app.Application
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.Utils.Development
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.start.forgetFileProviderRoots
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.wallpaper.folderpath4
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import com.sky.malayalambible.viewModel.wallpaperfavourite_viewmodel
import com.sky.malayalambible.viewModel.wallpaper.wallpaperCategoty_viewmodel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    // onboarded start with the wallpaper app id the splash stores; Wallpapers tile, category "Nature",
    // then the first wallpaper of it; runs block on that wallpaper's screen
    private fun openFirstWallpaper(block: (ActivityScenario<MainActivity>) -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        utils.sharedHelper.putString(context, "wallcatid", "14")
        rule.launchPastSplash { scenario ->
            rule.tapTile(R.string.label_wallpapers)
            assertEquals("wallpapercat", utils.navControllerrs.currentDestination?.route)
            // The category list is awaited through one of its names, Night, before Nature is
            // opened.
            rule.waitFor { shows("Night") }
            rule.onNodeWithText("Nature").performClick()
            lateinit var images: images_viewmodel
            scenario.onActivity { images = ViewModelProvider(it).get(images_viewmodel::class.java) }
            rule.waitFor { images.vars }
            assertEquals(listOf("4011", "4012"), images.getImages().map { it.image_id })
            // the category's grid cells follow the top bar's back and favourites icons
            rule.onAllNodes(hasClickAction())[2].performClick()
            rule.waitForIdle()
            // The download route pattern, spaces included, shows that the wallpaper screen is
            // open.
            assertEquals("wallpapersdownload /{index} /{value}", utils.navControllerrs.currentDestination?.route)
            block(scenario)
        }
    }

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // taps a button of the row under the pager, by its place from the share button ("Wee"):
    // favourite -2, download ("Www") -1, set wallpaper +1
    private fun action(offset: Int) {
        // The share button's index among all clickable nodes anchors the row; e.g. share at 7 puts
        // favourite at 5, download at 6 and set wallpaper at 8.
        val nodes = rule.onAllNodes(hasClickAction())
        val share = nodes.fetchSemanticsNodes().indexOfFirst {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Wee")
        }
        nodes[share + offset].performClick()
        rule.waitForIdle()
    }

    @Test
    fun theCategoriesAreAskedForOnceWhileTheScreenShowsThem() {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        utils.sharedHelper.putString(context, "wallcatid", "14")
        rule.launchPastSplash {
            // Requests made before the tile tap are counted first, so only the screen's own
            // requests are compared.
            val before = StandInServer.log.count { "wallpaper_categories" in it }
            rule.tapTile(R.string.label_wallpapers)
            rule.waitFor { shows("Night") }
            // Ten further idle waits give recompositions a chance to ask again; the count must
            // still grow by exactly one.
            repeat(10) { rule.waitFor { true } }
            assertEquals(1, StandInServer.log.count { "wallpaper_categories" in it } - before)
        }
    }

    // a failed config request without a stored category id ends the loading ("No data found"), not a spinner for good;
    // the menu shows no Wallpapers tile then, the reader's menu sheet opens the route (as here) all the same.
    // The state is checked, not the screen: off Dalvik the failure comes on OkHttp's thread, within the composition that asked
    @Test
    fun withTheServerDownTheCategoriesStopLoading() {
        StandInServer.stop()
        try {
            utils.sharedHelper.putBoolean(context, utils.onboard, true)
            rule.launchPastSplash { scenario ->
                utils.navControllerrs.navigate(Screen.wallpapercat.route)
                lateinit var categories: wallpaperCategoty_viewmodel
                scenario.onActivity { categories = ViewModelProvider(it).get(wallpaperCategoty_viewmodel::class.java) }
                // wallcheck turning true marks the end of loading.
                rule.waitFor { categories.wallcheck }
            }
        } finally {
            StandInServer.start()
        }
    }

    @Test
    fun settingAWallpaperReachesTheWallpaperManager() = openFirstWallpaper {
        // Set wallpaper opens a choice; home and lock must put a bitmap on both the system and the
        // lock flag of the shadowed manager.
        action(+1)
        rule.onNodeWithText(context.getString(R.string.homeandlock)).performClick()
        val manager = shadowOf(WallpaperManager.getInstance(context))
        rule.waitFor { manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun saveWritesTheWallpaperToTheGallery() = openFirstWallpaper { scenario ->
        shadowOf(context as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        lateinit var file: java.io.File
        scenario.onActivity { file = folderpath4(context.getString(R.string.img_) + "4011", it) }
        assertFalse(file.exists())
        rule.onNodeWithContentDescription("Www").performClick()
        rule.waitFor { file.exists() }
        assertTrue(file.length() > 0)
    }

    @Test
    fun withoutStoragePermissionSaveStillSavesOnAndroid13AndLater() = openFirstWallpaper { scenario ->
        lateinit var file: java.io.File
        scenario.onActivity { file = folderpath4(context.getString(R.string.img_) + "4011", it) }
        rule.onNodeWithContentDescription("Www").performClick()
        rule.waitFor { file.exists() }
        // No permission is granted, yet the file is written and no permission request was made.
        scenario.onActivity { assertNull(shadowOf(it).lastRequestedPermission) }
    }

    @Test
    fun theFavouriteButtonAddsThenRemovesTheWallpaper() = openFirstWallpaper { scenario ->
        lateinit var favourites: wallpaperfavourite_viewmodel
        scenario.onActivity { favourites = ViewModelProvider(it).get(wallpaperfavourite_viewmodel::class.java) }
        // The favourite button toggles: one tap stores 4011 and the next removes it.
        action(-2)
        rule.waitFor { favourites.checkfavimage("4011") }
        action(-2)
        rule.waitFor { !favourites.checkfavimage("4011") }
    }

    @Test
    fun shareSendsTheWallpaper() = openFirstWallpaper { scenario ->
        forgetFileProviderRoots()
        action(0)
        var started: Intent? = null
        // peekNextStartedActivity leaves the intent queued, unlike nextStartedActivity; the
        // chooser's EXTRA_INTENT must be a SEND with an image type and a stream.
        rule.waitFor { scenario.onActivity { started = shadowOf(it).peekNextStartedActivity() }; started != null }
        val sent = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("image/*", sent.type)
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM))
        forgetFileProviderRoots()
    }

    @Test
    fun reportOpensAMailToTheFeedbackAddress() = openFirstWallpaper { scenario ->
        // the info icon follows the back icon in the top bar
        rule.onAllNodes(hasContentDescription("") and hasClickAction())[1].performClick()
        rule.waitForIdle()
        rule.onNodeWithText(context.getString(R.string.label_report)).performClick()
        lateinit var sent: Intent
        scenario.onActivity { sent = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, sent.action)
        // The mail is a mailto view intent whose data ends with the to parameter set to the
        // feedback address from Development; the data string doubles as the failure message.
        assertTrue(sent.dataString!!, sent.dataString!!.startsWith("mailto:") && sent.dataString!!.endsWith("&to=" + Development().getfeedbackLink()))
    }

    @Test
    fun theFavouritesPageRemovesAFavourite() {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash { scenario ->
            lateinit var favourites: wallpaperfavourite_viewmodel
            scenario.onActivity { favourites = ViewModelProvider(it).get(wallpaperfavourite_viewmodel::class.java) }
            // A favourite with id 4021 is stored directly, so the page has a single entry at place
            // 0.
            favourites.insertimages(wallpaper_favourite(0, "4021", "http://127.0.0.1:8099/files/night.png", 1L))
            // My Library's favourites open this page at the favourite's place
            utils.navControllerrs.navigate("wallpaperfav /0")
            rule.waitFor { rule.onAllNodesWithContentDescription("Www").fetchSemanticsNodes().isNotEmpty() }
            // the remove button stands before the download button ("Www")
            val nodes = rule.onAllNodes(hasClickAction())
            nodes[nodes.fetchSemanticsNodes().indexOfFirst {
                it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Www")
            } - 1].performClick()
            // The tap on the remove button must delete the stored favourite.
            rule.waitFor { !favourites.checkfavimage("4021") }
        }
    }
}
