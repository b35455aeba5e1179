package com.sky.malayalambible.calendar

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.data.DbRule
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.start.forgetFileProviderRoots
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.view.filterEnable
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import com.sky.malayalambible.viewModel.local_festival_srotage_viewmodel
import java.text.SimpleDateFormat
import java.util.Calendar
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
import org.robolectric.annotation.Config

// The festival calendar from the menu's "Festival cal" tile, against the stand-in server (festivals of
// data.json: New Year 1 Jan, Assumption 15 Aug, Christmas 25 Dec).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class CalendarTest {
    companion object {
        /**
         * Started once for the class and stopped after it, so every launch in every test can fetch
         * the festivals it serves.
         */
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    @get:Rule val db = DbRule()
    /**
     * An empty rule launches nothing itself; launchPastSplash starts MainActivity, so each test
     * decides what is stored before the launch.
     */
    @get:Rule val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Read once when the test instance is built; festival lookups take it as a string and note
     * lookups as a number.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)
    private lateinit var activity: MainActivity
    /**
     * Getters, not stored values: each call asks the provider of the current activity, which hands
     * back the same view model for that activity, so they can be used only after openCalendar has
     * set activity.
     */
    private val festivals get() = ViewModelProvider(activity).get(local_festival_srotage_viewmodel::class.java)
    private val notes get() = ViewModelProvider(activity).get(calendar_note_viewModel::class.java)

    // the database file and filterEnable outlive a test: start each without festivals, notes or a picked year
    @Before
    fun clean() {
        // Raw SQL on Room's writable database clears both tables of whatever rows earlier tests
        // left, without going through the view models.
        val data = bibleDatabase.getInstance(context).openHelper.writableDatabase
        data.execSQL("DELETE FROM localfestival")
        data.execSQL("DELETE FROM calendar_notes")
        filterEnable = false
    }

    // onboarded start, the menu's calendar tile, then block on the calendar
    private fun openCalendar(block: () -> Unit) {
        // With the onboarding flag already true the launch lands on the menu, where the calendar
        // tile can be tapped.
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash { scenario ->
            scenario.onActivity { activity = it }
            rule.tapTile(R.string.festival_cal)
            // The calendar shows while navigation stays on the home route, so a tile that
            // navigated elsewhere fails here before block runs.
            assertEquals("home", utils.navControllerrs.currentDestination?.route)
            block()
        }
    }

    /**
     * Full month name in the default locale, e.g. March; the grid header shows it padded by one
     * space on each side.
     */
    private fun monthName(calendar: Calendar) = SimpleDateFormat("MMMM").format(calendar.time)

    private fun pickMonth(short: String) {
        // The header is matched by substring because of its padding, and it is looked up by the
        // current month, so pickMonth is used only before the grid has moved; the picker that
        // opens lists short names such as Dec.
        rule.onNodeWithText(monthName(Calendar.getInstance()), substring = true).performClick()
        rule.onNodeWithText(short).performClick()
        rule.waitForIdle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls the condition through the server helper, then waits for idle so the screen has
        // recomposed with whatever data the condition waited for.
        StandInServer.await(condition)
        rule.waitForIdle()
    }

    @Test
    fun monthGridMovesByMonthAndByThePickedMonthAndYear() = openCalendar {
        val shown = Calendar.getInstance()
        rule.onNodeWithText(" ${monthName(shown)} ").assertIsDisplayed()
        rule.onNodeWithText(" $year ").assertIsDisplayed()
        rule.onNodeWithContentDescription("next month").performClick()
        // The day is set to 1 before moving, so the month arithmetic cannot clamp on a short
        // month; e.g. from 10 March, next gives April, and the two previous taps below give
        // February.
        shown.set(Calendar.DAY_OF_MONTH, 1)
        shown.add(Calendar.MONTH, 1)
        rule.onNodeWithText(" ${monthName(shown)} ").assertIsDisplayed()
        rule.onNodeWithContentDescription("previous month").performClick()
        rule.onNodeWithContentDescription("previous month").performClick()
        shown.add(Calendar.MONTH, -2)
        rule.onNodeWithText(" ${monthName(shown)} ").assertIsDisplayed()
        // The year label is taken from shown, since going back from the current month can cross
        // into the previous year; tapping it opens a year list where year + 1 is picked.
        rule.onNodeWithText(" ${shown.get(Calendar.YEAR)} ").performClick()
        rule.onNodeWithText("${year + 1}").performClick()
        rule.onNodeWithText(" ${year + 1} ").assertIsDisplayed()
        // The month label opens the short-name list; picking Mar sets the header to March in the
        // newly picked year.
        rule.onNodeWithText(" ${monthName(shown)} ").performClick()
        rule.onNodeWithText("Mar").performClick()
        rule.onNodeWithText(" March ").assertIsDisplayed()
    }

    @Test
    fun festivalsFromTheStandInAppearOnTheirDatesAndStayForTheYear() {
        openCalendar {
            waitFor { festivals.festivalsOfYear("$year").size == 3 }
            assertTrue(festivals.checkisthere("25", "12", "$year"))
            assertTrue(festivals.checkisthere("15", "8", "$year"))
            pickMonth("Dec")
            rule.onNodeWithText("Christmas", substring = true).assertIsDisplayed()
        }
        // offline the calendar shows what it stored
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        openCalendar {
            pickMonth("Dec")
            rule.onNodeWithText("Christmas", substring = true).assertIsDisplayed()
            // Still three rows: the offline launch neither dropped nor duplicated what the first
            // launch stored.
            assertEquals(3, festivals.festivalsOfYear("$year").size)
        }
    }

    @Test
    fun aYearAlreadyFetchedIsNotFetchedAgain() {
        // the year is stored, last fetched in 2025: nothing newer comes, and the stand-in's festivals stay away
        bibleDatabase.getInstance(context).localfestivaldao().insertdata(local_festival_srorage(0, "", "", "9", "1", "",
            "IN", "", 0, 0, Calendar.getInstance().apply { set(year, Calendar.DECEMBER, 24, 0, 0, 0) }.timeInMillis, "", "",
            "Local", "Local feast", "1", "2025", "", "#1565C0", "", "$year", "12", "24"))
        openCalendar {
            // First waits for the nativeadrow preference to be filled, then pauses and settles
            // again, so that a festival fetch started by the launch would have landed before
            // Christmas is checked to be absent.
            waitFor { utils.sharedHelper.getString(activity, utils.nativeadrow).isNotEmpty() }
            Thread.sleep(500)
            waitFor { true }
            pickMonth("Dec")
            rule.onNodeWithText("Local feast", substring = true).assertIsDisplayed()
            assertEquals(0, rule.onAllNodesWithText("Christmas", substring = true).fetchSemanticsNodes().size)
            // Only the inserted row exists for the year: the stored Local feast is shown and the
            // served festivals were never added.
            assertEquals(1, festivals.festivalsOfYear("$year").size)
        }
    }

    @Test
    fun theFestivalPopupShowsTheFestivalAndSharesItsPicture() = openCalendar {
        waitFor { festivals.festivalsOfYear("$year").size == 3 }
        pickMonth("Dec")
        // Tapping the festival in the December grid opens its popup; the wait is for any node
        // reading exactly Christmas, then the date is expected as day-short month-year, e.g.
        // 25-Dec followed by the year.
        rule.onNodeWithText("Christmas", substring = true).performClick()
        waitFor { rule.onAllNodesWithText("Christmas").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("25-Dec-$year").assertIsDisplayed()
        rule.onNodeWithText("Birth of Jesus").assertIsDisplayed()
        forgetFileProviderRoots()
        rule.onNodeWithText(context.getString(R.string.label_share)).performClick()
        // Sharing goes through a chooser; nextStartedActivity takes it off Robolectric's queue,
        // and its EXTRA_INTENT carries the SEND intent with an image type.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
    }

    @Test
    fun aNoteAddedToADayIsListedEditedAndDeleted() = openCalendar {
        // Next month from its first day; noteYear comes from it, so a run in December writes the
        // note in January of the following year.
        val next = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
        val month = monthName(next)
        val noteYear = next.get(Calendar.YEAR)
        rule.onNodeWithContentDescription("next month").performClick()
        // The note tab lists the shown month's notes; the empty message may appear more than once,
        // hence onFirst below.
        rule.onNodeWithText(context.getString(R.string.note)).performClick()
        rule.waitForIdle()
        // a month with no notes
        rule.onAllNodesWithText(context.getString(R.string.label_No_data_found)).onFirst().assertIsDisplayed()

        rule.onNodeWithText("14").performClick()
        // Tapping day 14 opens the note dialog, headed with the day, the month's first three
        // letters and the year, then a trailing space; its first text field is the title and the
        // second the description.
        rule.onNodeWithText("14 - ${month.substring(0, 3)} - $noteYear ").assertIsDisplayed()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Fast")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("Bread and water")
        rule.onNodeWithText("Save").performClick()
        // Notes are keyed by day, full month name and year, the same values the dialog showed.
        waitFor { notes.check_note(14, month, noteYear) }
        rule.onNodeWithText("Fast").assertIsDisplayed()
        rule.onNodeWithText("Bread and water").assertIsDisplayed()

        rule.onNodeWithText("Fast").performClick()
        rule.mainClock.advanceTimeBy(1000) // the card also takes double taps
        rule.onNodeWithText("Edit Notes").assertIsDisplayed()
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Feast")
        rule.onNodeWithText("Save").performClick()
        // The single tap opened the edit dialog; the title field is replaced, and the stored title
        // is polled until it reads Feast.
        waitFor { notes.gettitle(14, month, noteYear) == "Feast" }
        rule.onNodeWithText("Feast").assertIsDisplayed()

        // A long press asks for confirmation before deleting; after yes the note is gone and the
        // month shows its empty message again.
        rule.onNodeWithText("Feast").performTouchInput { longClick() }
        rule.onNodeWithText(context.getString(R.string.label_do_you_want_delete_this_notes)).assertIsDisplayed()
        rule.onNodeWithText(context.getString(R.string.yes)).performClick()
        waitFor { !notes.check_note(14, month, noteYear) }
        assertFalse(notes.check_note(14, month, noteYear))
        rule.onAllNodesWithText(context.getString(R.string.label_No_data_found)).onFirst().assertIsDisplayed()
    }

    @Test
    fun aNotesLongPressDeletesThatNoteAndKeepsTheOther() = openCalendar {
        val month = monthName(Calendar.getInstance())
        // Both notes go straight into the current month through the view model, on days 28 and 18,
        // before the note tab is opened.
        notes.insertdata(calendar_notes(0, 28, month, year, "Feast", "Bread and wine", 0))
        notes.insertdata(calendar_notes(0, 18, month, year, "Fast", "Bread and water", 0))
        rule.onNodeWithText(context.getString(R.string.note)).performClick()
        rule.onNodeWithText("Feast").performTouchInput { longClick() }
        rule.onNodeWithText(context.getString(R.string.yes)).performClick()
        // Only the long-pressed note is deleted: the day 18 row and its card remain, and no Feast
        // node is left.
        waitFor { !notes.check_note(28, month, year) }
        assertTrue(notes.check_note(18, month, year))
        rule.onNodeWithText("Fast").assertIsDisplayed()
        assertEquals(0, rule.onAllNodesWithText("Feast").fetchSemanticsNodes().size)
    }
}
