/*
 * Drives the My Library screen under Robolectric and the Compose test rule. Bookmarks and
 * highlights are made through the reader's verse popup, and notes are written through
 * Note_viewModel. Before each test three tables are emptied. Each test then seeds items, launches
 * the onboarded app past the splash and taps the library tile. It checks each tab's list, its
 * read, share, copy and delete actions, and its empty state. settle runs after every tap so
 * delayed work finishes. The bookmarks, colours and notes getters read the stores back to confirm
 * what a screen action did.
 */
package com.sky.malayalambible.library

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.Entity.roomEntity.NoteEntity
import com.sky.malayalambible.R
import com.sky.malayalambible.data.DbRule
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.Note_viewModel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// My Library from the menu, over bookmarks, highlights and notes made with the reader's own verse actions
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    /**
     * An empty rule launches no activity itself, so every test starts MainActivity through
     * launchPastSplash.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule
    val db = DbRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val app get() = context as Application
    /**
     * Getters with no backing field: each use builds a new view model on the Application.
     */
    private val bookmarks get() = Bookmark_viewModel(app)
    private val colours get() = verseColorSaver_viewModel(app)
    private val notes get() = Note_viewModel(app)
    /**
     * Verse texts exactly as the reader and the library cards show them, since the asserts need an
     * exact match.
     */
    private val genesis1v1 = "In the beginning God created the heaven and the earth."
    private val genesis1v2 = "And the earth was without form, and void; and darkness was upon the face of the deep. " +
        "And the Spirit of God moved upon the face of the waters."
    private val genesis1v3 = "And God said, Let there be light: and there was light."

    /**
     * The Robolectric main looper and the Compose test clock advance separately, so both move on
     * by one second before the idle wait; delayed work and animations started by a tap then finish
     * before the next assert.
     */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        rule.mainClock.advanceTimeBy(1000)
        rule.waitForIdle()
    }

    private fun str(id: Int) = context.getString(id)

    /**
     * onNodeWithText needs exactly one matching node, so the text must be unique on screen when
     * tapped.
     */
    private fun tap(text: String) {
        rule.onNodeWithText(text).performClick()
        settle()
    }

    /**
     * Gives an empty string instead of null while nothing is shown, so the startsWith asserts fail
     * with the route as their message.
     */
    private fun route() = utils.navControllerrs.currentDestination?.route.orEmpty()

    // the database file outlives a test: start each without bookmarks, highlights or notes
    @Before
    fun clean() {
        // Raw DELETEs on the open database clear the tables behind the three stores; the names
        // must match those tables, and every other table is left as it is.
        val data = bibleDatabase.getInstance(context).openHelper.writableDatabase
        listOf("bookmark", "versecolorSaver", "notes").forEach { data.execSQL("DELETE FROM $it") }
    }

    // the reader at Genesis 1 (book and chapter from 0) as "Continue reading" opens it, a tap on the verse, then
    // one of its popup's actions
    private fun inTheReader(verse: String, action: () -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        utils.sharedHelper.putInt(context, utils.booknum_key, 0)
        utils.sharedHelper.putInt(context, utils.chapternum, 0)
        // The verse argument is the row text as the reader shows it, the verse number and a dot
        // before the text, such as "1." followed by genesis1v1.
        rule.launchPastSplash {
            rule.tapTile(R.string.label_continue_reading)
            settle()
            tap(verse)
            action()
        }
    }

    private fun bookmark(verse: String) = inTheReader(verse) { tap(str(R.string.bookmark)) }

    private fun highlight(verse: String) = inTheReader(verse) {
        // The first child of the popup's horizontally scrolling row is its first colour, which the
        // first test expects stored as utils.color_popup_highlight[0].
        rule.onAllNodes(hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))).onFirst().performClick()
        settle()
    }

    // a note typed in the reader's note dialog does not reach the store under Robolectric (the reader's tests
    // hold theirs back for it), so notes are made with the call the dialog's save makes
    private fun note(verse: Int, text: String) = notes.InsertNote(NoteEntity(0, 0, 0, verse, text, System.currentTimeMillis()))

    /**
     * Unlike inTheReader, no book or chapter is saved before the launch.
     */
    private fun inTheLibrary(block: (ActivityScenario<MainActivity>) -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash {
            rule.tapTile(R.string.label_mylibrary)
            settle()
            block(it)
        }
    }

    // the delete icon of the first card on the tab shown
    private fun deleteFirstCard(confirm: Int) {
        rule.onAllNodesWithContentDescription("").onFirst().performClick()
        settle()
        // Nothing may be removed before this dialog shows; confirm is the string id of the button
        // pressed, yes or no.
        rule.onNodeWithText(str(R.string.are_you_sure_want_to_delete)).assertIsDisplayed()
        tap(str(confirm))
    }

    @Test
    fun theTabsListTheBookmarksHighlightsAndNotesWithTheirVerses() {
        // Book, chapter and verse count from 0 in the stores: the bookmark on "1." is checked at
        // (0, 0, 0), the highlight on "2." at verse 1, and note(2, ...) lands on verse 3.
        bookmark("1.$genesis1v1")
        highlight("2.$genesis1v2")
        note(2, "Light first")
        assertTrue(bookmarks.BookmarkChecker(0, 0, 0))
        assertEquals(utils.color_popup_highlight[0], colours.getColor(0, 0, 1))
        assertEquals("Light first", notes.getNote(0, 0, 2))
        inTheLibrary {
            // The library opens on its bookmark tab, so the bookmarked verse 1 shows before any
            // tab is tapped.
            assertEquals("mylibrary", route())
            rule.onNodeWithText(genesis1v1).assertIsDisplayed()
            // The bookmark card writes its place with no spaces round the colon, the highlight and
            // note cards with them; each assert matches its own form.
            rule.onNodeWithText("ഉല്പത്തി 1:1").assertIsDisplayed()
            tap(str(R.string.highlight))
            rule.onNodeWithText(genesis1v2).assertIsDisplayed()
            rule.onNodeWithText("ഉല്പത്തി 1 : 2").assertIsDisplayed()
            tap(str(R.string.note))
            rule.onNodeWithText(genesis1v3).assertIsDisplayed()
            rule.onNodeWithText("ഉല്പത്തി 1 : 3").assertIsDisplayed()
            rule.onNodeWithText("Light first").assertIsDisplayed()
        }
    }

    @Test
    fun readOpensTheReaderAtTheItemsVerse() {
        // The highlight is on verse 3, index 2, the value the Read button is expected to pass on.
        highlight("3.$genesis1v3")
        // the reader is left elsewhere, at Psalm 23
        utils.sharedHelper.putInt(context, utils.booknum_key, 18)
        utils.sharedHelper.putInt(context, utils.chapternum, 22)
        inTheLibrary {
            tap(str(R.string.highlight))
            tap(str(R.string.daily_verse_read))
            assertTrue(route(), route().startsWith("home/"))
            // The reader's route carries the 0-based verse index as versecount: verse 3 gives "2",
            // trimmed of surrounding spaces.
            assertEquals("2", utils.navControllerrs.currentBackStackEntry!!.arguments!!.getString("versecount")!!.trim())
            rule.onNodeWithText("3.$genesis1v3").assertIsDisplayed()
            // Read also saves book 0 and chapter 0 in place of the 18 and 22 set above.
            assertEquals(0, utils.sharedHelper.getInt(context, utils.booknum_key))
            assertEquals(0, utils.sharedHelper.getInt(context, utils.chapternum))
        }
    }

    @Test
    fun eachTabDeletesItsItemOnlyAfterTheConfirm() {
        // Bookmark, highlight and note are all on verse 1, so each tab holds exactly one card and
        // deleting it empties the tab.
        bookmark("1.$genesis1v1")
        highlight("1.$genesis1v1")
        note(0, "Beginning")
        inTheLibrary {
            // Pressing no must leave the bookmark stored and its card on screen.
            deleteFirstCard(R.string.no)
            assertTrue(bookmarks.BookmarkChecker(0, 0, 0))
            rule.onNodeWithText(genesis1v1).assertIsDisplayed()
            deleteFirstCard(R.string.yes)
            assertFalse(bookmarks.BookmarkChecker(0, 0, 0))
            rule.onNodeWithText(str(R.string.label_No_data_found)).assertIsDisplayed()

            tap(str(R.string.highlight))
            deleteFirstCard(R.string.yes)
            assertFalse(colours.check(0, 0, 0))
            rule.onNodeWithText(str(R.string.label_No_data_found)).assertIsDisplayed()

            tap(str(R.string.note))
            deleteFirstCard(R.string.yes)
            assertFalse(notes.NoteChecker(0, 0, 0))
            rule.onNodeWithText(str(R.string.label_No_data_found)).assertIsDisplayed()
        }
    }

    @Test
    fun aNotesReadButtonOpensTheReadersNoteDialogWhereItIsEdited() {
        note(0, "First thought")
        inTheLibrary {
            tap(str(R.string.note))
            rule.onNodeWithText("First thought").assertIsDisplayed()
            // Read opens the reader; a tap on the verse and then on the popup's note action brings
            // up the dialog holding the stored text.
            tap(str(R.string.daily_verse_read))
            tap("1.$genesis1v1")
            tap(str(R.string.note))
            // the dialog reaches below the test's small screen
            rule.onNode(hasSetTextAction() and hasText("First thought")).assertExists()
            rule.onNodeWithText(str(R.string.dialog_update)).assertExists()
        }
        // the dialog's update call, as the typed text does not reach it here
        notes.updateNote(0, 0, 0, "Second thought", System.currentTimeMillis())
        // A second launch in the same test must list the updated text from the store.
        inTheLibrary {
            tap(str(R.string.note))
            rule.onNodeWithText("Second thought").assertIsDisplayed()
        }
    }

    @Test
    fun copyAndShareTheVerseAndItsPlace() {
        bookmark("1.$genesis1v1")
        inTheLibrary {
            // Share starts a chooser whose wrapped EXTRA_INTENT carries the text: the place, a
            // blank line, then the verse.
            tap(str(R.string.daily_verse_share))
            var started: Intent? = null
            it.onActivity { activity -> started = shadowOf(activity).nextStartedActivity }
            val shared = started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("ഉല്പത്തി 1 : 1\n\n$genesis1v1", shared.getStringExtra(Intent.EXTRA_TEXT))
            tap(str(R.string.daily_verse_copy))
            // Copy puts the same text on the clipboard and sets utils.ALERTCONTENT to the copied
            // message.
            val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
            assertEquals("ഉല്പത്തി 1 : 1\n\n$genesis1v1", clip)
            assertEquals(str(R.string.label_copied_successfully), utils.ALERTCONTENT)
        }
    }

    @Test
    fun aDownloadedChapterIsListedAndDeletedAfterTheConfirm() {
        // The file name carries book index 18 and chapter index 22; the tab lists the book by name
        // and the chapter as 23, one more than the index.
        val folder = File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_DOWNLOADS}/MalayalamBible")
        // A single byte makes the file exist for the listing.
        val audio = File(folder.apply { mkdirs() }, "audio_18_22.mp3").apply { writeBytes(ByteArray(1)) }
        inTheLibrary {
            // The tab row is a scrollable list that may not show the downloaded tab at first, so
            // the scrollable node holding the bookmark tab is found and scrolled to the downloaded
            // one.
            rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(str(R.string.bookmark))))
                .performScrollToNode(hasText(str(R.string.downloaded)))
            tap(str(R.string.downloaded))
            rule.onNodeWithText("സങ്കീർത്തനങ്ങൾ").assertIsDisplayed()
            rule.onNodeWithText("23").assertIsDisplayed()
            // The clickable node inside the chapter 23 item opens the delete confirm.
            rule.onNode(hasClickAction() and hasAnyAncestor(hasText("23"))).performClick()
            settle()
            tap(str(R.string.yes))
            // Yes must remove both the audio file from storage and its row from the list.
            assertFalse(audio.exists())
            rule.onNodeWithText("23").assertDoesNotExist()
        }
    }

    @Test
    fun emptyTabsSaySoAndLeadToTheReader() = inTheLibrary {
        // With the tables emptied before the test, each of the three tabs shows the no-data text,
        // and its go-to-read button opens the reader.
        rule.onNodeWithText(str(R.string.label_No_data_found)).assertIsDisplayed()
        tap(str(R.string.highlight))
        rule.onNodeWithText(str(R.string.label_No_data_found)).assertIsDisplayed()
        tap(str(R.string.note))
        rule.onNodeWithText(str(R.string.label_No_data_found)).assertIsDisplayed()
        tap(str(R.string.gotoread))
        assertTrue(route(), route().startsWith("home/"))
    }
}
