/*
 * Drives the app's video feature end to end under Robolectric, against a StandInServer started
 * once for the whole class. Almost every test goes through playFirstVideo, which marks onboarding
 * done, stores a category id, and launches past the splash. It then walks the Videos tile, the
 * category and the video, checking the navigation route after each tap before handing the scenario
 * to the test body. The tests then check the player, the favourites store, the download folder,
 * the share intent and the report endpoint against what the server has for video 3011.
 */
package com.sky.malayalambible.video

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.view.image.imageid
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.video.folderpath1
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import com.sky.malayalambible.viewmodel.Videoviewable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    companion object {
        /**
         * The server runs for the whole class rather than per test, so every test here reads from
         * the same running instance.
         */
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    // the category screen fetches once until its back handler clears utils.res; each test is a new start
    @Before
    fun fetchAnew() {
        utils.res = false
    }

    private fun tapText(text: String) {
        // Waits until at least one node shows the text, then clicks the first match, so a label
        // present more than once does not fail the single-node check that onNodeWithText would
        // make.
        rule.waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(text).onFirst().performClick()
        rule.waitForIdle()
    }

    // onboarded start with the video app id the splash stores; Videos tile, category "Songs", then its
    // one video "Morning hymn"; runs block on the player screen
    private fun playFirstVideo(block: (ActivityScenario<MainActivity>) -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        utils.sharedHelper.putString(context, "videocatid", "13")
        rule.launchPastSplash { scenario ->
            rule.tapTile(R.string.label_Videos)
            // The route strings must match the registered patterns exactly, spaces and braces
            // included; each assertion shows that the tap before it really navigated.
            assertEquals("videocategory", utils.navControllerrs.currentDestination?.route)
            tapText("Songs")
            assertEquals("videoshow /{category_id} /{category_name}", utils.navControllerrs.currentDestination?.route)
            tapText("Morning hymn")
            assertEquals("videoplay /{index} /{video_id} /{category_name1}", utils.navControllerrs.currentDestination?.route)
            block(scenario)
        }
    }

    // taps an icon of the row under the player: favourite 0, download 1, share 2 (the favourite icon is
    // the last clickable node with neither text nor description; the info sheet's buttons follow the row)
    private fun action(offset: Int) {
        val nodes = rule.onAllNodes(hasClickAction())
        // Worked example: if the last clickable node with no text and no description is at index
        // 7, action(1) clicks index 8 (download) and action(2) clicks index 9 (share), so the
        // row's icons must stay adjacent in semantics order.
        val favourite = nodes.fetchSemanticsNodes().indexOfLast {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.config.getOrNull(SemanticsProperties.Text) == null
        }
        nodes[favourite + offset].performClick()
        rule.waitForIdle()
    }

    @Test
    fun thePlayerPlaysTheServersVideo() = playFirstVideo {
        // This is the exact URL of video 3011 on the local server, so a change of host, port or
        // path on either side makes this fail.
        assertEquals("http://127.0.0.1:8099/files/videos/3011.mp4",
            utils.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun theFavouriteButtonAddsThenRemovesTheVideo() = playFirstVideo { scenario ->
        lateinit var videos: Videoviewable
        // Taken from the activity's ViewModelProvider, so this is the activity-scoped instance;
        // onActivity runs the block on the main thread, which is why the value is carried out
        // through a lateinit.
        scenario.onActivity { videos = ViewModelProvider(it).get(Videoviewable::class.java) }
        action(0)
        // Polled rather than asserted once, since the save need not be finished when the click
        // returns.
        rule.waitFor { videos.checkvideo("3011") }
        // single() throws unless exactly one favourite is stored, so this also shows the tap added
        // no duplicate.
        assertEquals("Morning hymn", videos.AllvideoAfterDelete().single().video_title)
        action(0)
        rule.waitFor { !videos.checkvideo("3011") }
    }

    @Test
    fun downloadLandsTheVideoFile() = playFirstVideo { scenario ->
        shadowOf(context as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        lateinit var file: File
        // The target path for video 3011 is resolved with the activity, as the app does before it
        // writes.
        scenario.onActivity { file = folderpath1("3011", it) }
        action(1)
        // A relative path, resolved against the test's working directory; the test takes this file
        // as what the server sends for 3011.
        val served = File("stubs/server/files/videos/3011.mp4")
        // Waiting for equal length rather than for existence avoids reading a file that is still
        // being written; the byte comparison then checks the content.
        rule.waitFor { file.length() == served.length() }
        assertEquals(served.readBytes().toList(), file.readBytes().toList())
    }

    @Test
    fun shareSendsTheVideosLink() = playFirstVideo { scenario ->
        action(2)
        lateinit var started: Intent
        // The activity started is a chooser; the share intent itself travels in its EXTRA_INTENT.
        scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        val sent = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("http://127.0.0.1:8099/files/videos/3011.mp4", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aReportOfTheVideoReachesTheServer() = playFirstVideo {
        // ANDROID_ID gets a fixed value before the report is sent; the repeat request below passes
        // utils.GetDevice_UDID(context) for the same device.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        // the info icon is the top bar's first icon with an empty description
        rule.onAllNodes(hasContentDescription("") and hasClickAction())[0].performClick()
        rule.waitForIdle()
        // Opening the info sheet must have set imageid to the playing video's id.
        assertEquals("3011", imageid)
        rule.onNodeWithText(context.getString(R.string.label_report)).performClick()
        // Polls the server's request log until the report's POST line shows up.
        rule.waitFor { StandInServer.log.any { "POST /live/report" in it } }
        // the server kept it: the same video from the same device is refused now
        val again = api_festival_viewmodel().reportApi("3011", utils.GetDevice_UDID(context), "copyright claim", "")
        assertEquals("0", again.execute().body()!!.result)
    }

    @Test
    fun withoutStoragePermissionDownloadExplainsAndWritesNothing() = playFirstVideo { scenario ->
        lateinit var file: File
        scenario.onActivity { file = folderpath1("3011", it) }
        action(1)
        // Without the grant, the label_info_dec text must be on screen and nothing may appear at
        // the download path.
        rule.onNodeWithText(context.getString(R.string.label_info_dec)).assertExists()
        assertFalse(file.exists())
    }

    @Test
    fun theFavouritesPagePlaysAFavouriteAndRemovesIt() {
        // No category id is stored here, since this test never passes through the Videos tile.
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash { scenario ->
            lateinit var videos: Videoviewable
            scenario.onActivity { videos = ViewModelProvider(it).get(Videoviewable::class.java) }
            val url = "http://127.0.0.1:8099/files/videos/3011.mp4"
            // Inserted directly with the server URL of 3011, so the page has a row without the
            // player's favourite button being used.
            videos.Insertvideo(VideoEntity(0, "3011", "", "Morning hymn", url, "", "00:01"))
            rule.waitFor { videos.checkvideo("3011") }
            // My Library's favourites open this page at the favourite's place
            utils.navControllerrs.navigate("favvideo /0 /3011")
            rule.waitFor { rule.onAllNodesWithText("Morning hymn").fetchSemanticsNodes().isNotEmpty() }
            // The page must play the favourite's stored URL.
            assertEquals(url, utils.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            // action(0) again finds the icon as the last plain clickable node; on this page,
            // tapping it removes the favourite.
            action(0)
            rule.waitFor { !videos.checkvideo("3011") }
        }
    }
}
