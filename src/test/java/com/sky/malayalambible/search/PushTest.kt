package com.sky.malayalambible.search

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.view.MyFirebaseMessagingService
import com.sky.malayalambible.view.utils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// A push message becomes a notification built from its data, whose intent carries it to MainActivity;
// opened from it, the app shows NotficationAlert, whose button opens the chapter or the deep link.
@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    /**
     * An empty compose rule owns no activity: each test launches MainActivity itself and the rule
     * only finds and drives its Compose nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Sets the service up through Robolectric so its lifecycle has run, delivers one message with
     * the given data, and returns the intent saved in the contentIntent of the last notification
     * posted; last() throws if the message posted nothing.
     */
    private fun pushed(data: Map<String, String>): Intent {
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("stand-in@fcm").setData(data).build())
        return shadowOf(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent).savedIntent
    }

    // the app opened from the notification shows NotficationAlert after its delay; its button is tapped
    private fun tapTheAlert(opened: Intent, button: String, then: (MainActivity) -> Unit) =
        ActivityScenario.launch<MainActivity>(opened).use { scenario ->
            rule.mainClock.advanceTimeBy(3000)
            // Polls until a node with the button's text exists, as advancing the clock only lets
            // the alert's delay pass and does not by itself guarantee it is composed.
            rule.waitFor { rule.onAllNodes(hasText(button)).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(button).performClick()
            // Lets the click's navigation or activity start settle before the check runs on the
            // activity.
            rule.waitForIdle()
            scenario.onActivity(then)
        }

    @Test
    fun aPushMessageBecomesANotificationCarryingItsData() {
        // The onboard flag is written before the launch, so the start reads it already set.
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash { }
        // FirebaseApp started from the app's google-services values, so the splash's token request ran
        assertTrue(FirebaseApp.getApps(context).isNotEmpty())
        val opened = pushed(
            mapOf(
                "title" to "Psalm of the week", "body" to "The shepherd's psalm", "uniqID" to "7",
                "image" to "http://127.0.0.1:8099/files/sea.png", "notificationType" to "2",
                "booknumber" to "19", "chapternumber" to "23", "versenumber" to "1", "deeplink_url" to ""
            )
        )
        // single() also checks that this one message posted exactly one notification.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Psalm of the week", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The shepherd's psalm", posted.extras.getString(Notification.EXTRA_TEXT))
        // the big picture is the stand-in server's image
        assertNotNull(posted.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java))
        // The intent carries the markers MainActivity reads, and the book and chapter as the same
        // strings that arrived.
        assertEquals("1", opened.getStringExtra("notification_content"))
        assertEquals("true", opened.getStringExtra("PUSH_CONDITION"))
        assertEquals("19", opened.getStringExtra("booknumber"))
        assertEquals("23", opened.getStringExtra("chapternumber"))
        // The app was launched before this push, so the flag is expected set here.
        assertTrue(utils.sharedHelper.getBoolean(context, utils.NOTIFICATION_ONE_TIME))
        // "Read Chapter" opens the reader at Psalm 23 (kept numbered from 0)
        tapTheAlert(opened, "Read Chapter") {
            // Each {name} placeholder in the route template is swapped for the string argument of
            // that name ("null" when missing, from toString on null), so the filled route is what
            // gets compared.
            assertEquals(utils.BIBLE_MAIN_ROUTE, utils.navControllerrs.currentBackStackEntry?.let { e ->
                e.destination.route!!.replace(Regex("\\{(\\w+)\\}")) { e.arguments?.getString(it.groupValues[1]).toString() } })
            // Book 19 and chapter 23 arrive; the preferences hold 18 and 22, one less each.
            assertEquals(18, utils.sharedHelper.getInt(context, utils.BOOK_KEY))
            assertEquals(22, utils.sharedHelper.getInt(context, utils.CHAPTER_KEY))
        }
    }

    @Test
    fun aPushWithADeepLinkOpensItsPageFromTheAlert() {
        // Nothing is launched before this push, so both flags the start would read are written by
        // hand.
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        // the service marks it so when the app is running
        utils.sharedHelper.putBoolean(context, utils.NOTIFICATION_ONE_TIME, true)
        // notificationType "4" with empty book, chapter and verse, an empty image and a
        // deeplink_url is the link case, so there is no picture to fetch.
        val opened = pushed(
            mapOf(
                "title" to "New songs", "body" to "Listen now", "uniqID" to "8", "image" to "",
                "notificationType" to "4", "booknumber" to "", "chapternumber" to "", "versenumber" to "",
                "deeplink_url" to "https://example.org/songs"
            )
        )
        // Robolectric records the ACTION_VIEW start on the activity's shadow instead of launching
        // anything, which nextStartedActivity then reads.
        tapTheAlert(opened, "View") {
            val started = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://example.org/songs", started.dataString)
            // once tapped, the alert stays closed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            rule.waitForIdle()
            // Checked after seven seconds of main looper time, more than the three-second wait
            // used before the tap, so an alert shown again would already be composed.
            assertTrue(rule.onAllNodes(hasText("View")).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun aPushWithoutItsOptionalKeysStillBecomesANotification() {
        // Only title and body are sent, with none of the other keys the earlier pushes carry and
        // no app launched, and one notification must still be posted.
        pushed(mapOf("title" to "Good morning", "body" to "A verse for today"))
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Good morning", posted.extras.getString(Notification.EXTRA_TITLE))
    }
}
