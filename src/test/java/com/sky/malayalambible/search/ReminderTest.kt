/*
 * Checks the daily reminder through Robolectric's shadow AlarmManager and NotificationManager. The
 * scheduled alarms are filtered down to the one whose PendingIntent targets the Alarm receiver,
 * that PendingIntent is fired by hand, and the content intent of the notification it posts is read
 * back. The expected book, chapter and verse are looked up in the verse-of-the-day table the start
 * filled, so the test compares against stored rows rather than fixed values. The second test
 * presets daily_notification, the flag the first test finds set after a start.
 */
package com.sky.malayalambible.search

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.view.Alarm
import com.sky.malayalambible.view.channelID
import com.sky.malayalambible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

// The daily verse reminder: the start schedules the repeating alarm once, the Alarm receiver posts the verse
// of the day with its place, and opening the notification lands in the reader at that verse.
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Getters, so each read goes to the shadow of the current system service.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * An alarm counts as the reminder when its PendingIntent's saved intent names the Alarm class;
     * an alarm without an operation gives null and never matches.
     */
    private fun isTheReminder(alarm: ShadowAlarmManager.ScheduledAlarm) =
        alarm.operation?.let { shadowOf(it).savedIntent.component?.className } == Alarm::class.java.name

    @Test
    fun theAlarmPostsTheVerseOfTheDayAndItsNotificationOpensTheReader() {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        // Taken ahead of the launch, so a trigger time set during the start falls in the window
        // from a minute before this to the moment of the check.
        val before = System.currentTimeMillis()
        // lateinit lets the intent leave the launch block, since the notification is opened after
        // that scenario has closed.
        lateinit var opened: Intent
        rule.launchPastSplash {
            assertTrue(utils.sharedHelper.getBoolean(context, "daily_notification"))
            val alarm = alarms.scheduledAlarms.single(::isTheReminder)
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
            assertTrue(alarm.triggerAtTime in before - 60_000..System.currentTimeMillis())

            // send() fires the broadcast; idling the main looper lets the receiver run and post
            // before the notification is read.
            alarm.operation!!.send()
            shadowOf(Looper.getMainLooper()).idle()
            val posted = notifications.allNotifications.single()
            assertEquals(channelID, posted.channelId)
            opened = shadowOf(posted.contentIntent).savedIntent
        }
        // the verse of the day that the menu stored
        val days = bibleDatabase.getInstance(context).verseofthedaydao()
        // latest is the key shared by the book, chapter and verse lookups on that table.
        val latest = days.displayMaxTImeStam()
        val book = days.booknum(latest)
        val chapter = days.chapternum(latest)
        val verse = days.versenum(latest)
        // book and chapter come back as numbers and verse as a string, hence toString on the first
        // two only, since every intent extra is a string.
        assertEquals(book.toString(), opened.getStringExtra("booknum"))
        assertEquals(chapter.toString(), opened.getStringExtra("chapternum"))
        assertEquals(verse, opened.getStringExtra("versenum"))
        val text = bibleDatabase.getInstance(context).verseDao().getVerse(book, chapter, verse.toInt())

        ActivityScenario.launch<MainActivity>(opened).use {
            rule.mainClock.advanceTimeBy(3000)
            rule.waitFor { utils.navControllerrs.currentDestination?.route.orEmpty().startsWith("home/") }
            assertEquals(book, utils.sharedHelper.getInt(context, utils.booknum_key))
            assertEquals(chapter, utils.sharedHelper.getInt(context, utils.chapternum))
            // The reader prints each verse after its number plus one, so verse "0" appears as "1."
            // followed by its text.
            rule.waitFor { rule.onAllNodes(hasText("${verse.toInt() + 1}.$text")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aLaterStartDoesNotScheduleTheAlarmAgain() {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        utils.sharedHelper.putBoolean(context, "daily_notification", true)
        // With daily_notification already true, the start schedules nothing for the Alarm
        // receiver.
        rule.launchPastSplash {
            assertTrue(alarms.scheduledAlarms.none(::isTheReminder))
        }
    }
}
