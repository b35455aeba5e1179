package com.sky.malayalambible.search

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.start.launchPastSplash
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

// A push message becomes a notification built from its data, whose intent carries it to MainActivity.
@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aPushMessageBecomesANotificationCarryingItsData() {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash { }
        // FirebaseApp started from the app's google-services values, so the splash's token request ran
        assertTrue(FirebaseApp.getApps(context).isNotEmpty())
        val message = RemoteMessage.Builder("stand-in@fcm").setData(
            mapOf(
                "title" to "Psalm of the week", "body" to "The shepherd's psalm", "uniqID" to "7",
                "image" to "http://127.0.0.1:8099/files/sea.png", "notificationType" to "2",
                "booknumber" to "19", "chapternumber" to "23", "versenumber" to "1", "deeplink_url" to ""
            )
        ).build()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Psalm of the week", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The shepherd's psalm", posted.extras.getString(Notification.EXTRA_TEXT))
        // the big picture is the stand-in server's image
        assertNotNull(posted.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java))
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals("1", opened.getStringExtra("notification_content"))
        assertEquals("true", opened.getStringExtra("PUSH_CONDITION"))
        assertEquals("19", opened.getStringExtra("booknumber"))
        assertEquals("23", opened.getStringExtra("chapternumber"))
        assertTrue(utils.sharedHelper.getBoolean(context, utils.NOTIFICATION_ONE_TIME))
    }
}
