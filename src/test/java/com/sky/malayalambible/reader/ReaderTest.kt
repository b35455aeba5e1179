/*
 * Launches the main activity under Robolectric at a stored reading place and drives the reader
 * through chapter navigation, the book picker, the verse actions (share, copy, bookmark,
 * highlight, note) and the mark-as-read toggle. read stores the onboard flag and a zero-based book
 * and chapter before launch, then taps Continue reading. settle follows each tap that starts work,
 * and it advances both the main looper and the Compose clock. Several checks read results back
 * through the app's own view models, the shared preferences or the clipboard rather than from the
 * screen.
 */
package com.sky.malayalambible.reader

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.Note_viewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Application view models and Robolectric's application shadow both take the application, not
     * a plain context.
     */
    private val app get() = context as android.app.Application
    /**
     * The English text of verse 1 of book 0, chapter 0. It is used bare and, with a leading verse
     * number, as the reader's line.
     */
    private val genesis1v1 = "In the beginning God created the heaven and the earth."

    @After
    fun resetTheme() {
        utils.APPTHEME = 2
    }

    private fun settle() {
        // Both clocks are moved by 1000 ms each: the Robolectric main looper for posted and
        // delayed work, and the Compose test clock for animations and effects. Only then does it
        // wait for idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        rule.mainClock.advanceTimeBy(1000)
        rule.waitForIdle()
    }

    private fun str(id: Int) = context.getString(id)

    // an onboarded start whose last reading place is book/chapter (numbers from 0), then "Continue reading"
    private fun read(book: Int, chapter: Int, block: () -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        // Book and chapter count from 0. For example, read(18, 22) shows The LORD is my shepherd
        // as verse 1, and the share text calls that chapter 23.
        utils.sharedHelper.putInt(context, utils.booknum_key, book)
        utils.sharedHelper.putInt(context, utils.chapternum, chapter)
        rule.launchPastSplash {
            rule.tapTile(R.string.label_continue_reading)
            settle()
            block()
        }
    }

    /**
     * orEmpty keeps startsWith and assertEquals working when there is no current destination.
     */
    private fun route() = utils.navControllerrs.currentDestination?.route.orEmpty()

    private fun tapVerse(number: Int, text: String) {
        // Each verse line's text is its number, a dot and the verse, with no space between them,
        // e.g. 1.The LORD is my shepherd.
        rule.onNodeWithText("$number.$text").performClick()
        settle()
    }

    @Test
    fun continueReadingOpensTheLastChapter() = read(18, 22) {
        // The route is passed as the failure message, so a wrong destination shows up in the
        // report.
        assertTrue(route(), route().startsWith("home/"))
        rule.onNodeWithText("1.The LORD is my shepherd; I shall not want.").assertIsDisplayed()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theMenuButtonOpensTheMenuSheetWhoseTileNavigates() = read(0, 0) {
        val library = rule.onNodeWithText(str(R.string.label_mylibrary))
        library.assertIsNotDisplayed()
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
        settle()
        library.assertIsDisplayed().performClick()
        settle()
        assertEquals(Screen.mylib.route, route())
    }

    @Test
    fun thePickerOpensAnotherBookAndChapter() = read(0, 0) {
        // The header shows the current book name padded with spaces; tapping it opens the picker.
        rule.onNodeWithText(" ഉല്പത്തി ").performClick()
        settle()
        rule.onNodeWithText(str(R.string.tabrow_newtestament)).performClick()
        settle()
        rule.onNodeWithText("യോഹന്നാൻ").performClick()
        settle()
        // Chapter button 3 is stored as chapter 2, and the book is stored as 42, as the asserts
        // below show.
        rule.onNode(hasText("3") and hasClickAction()).performClick()
        settle()
        rule.onNodeWithText("1.There was a man of the Pharisees, named Nicodemus, a ruler of the Jews:").assertIsDisplayed()
        assertEquals(42, utils.sharedHelper.getInt(context, utils.booknum_key))
        assertEquals(2, utils.sharedHelper.getInt(context, utils.chapternum))
    }

    @Test
    fun nextAndPreviousChapterAndNoNextAtABooksEnd() {
        read(0, 0) {
            // the first chapter has only the next arrow, under its 31 verses
            rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(str(R.string.mark_as_read)))
            rule.onAllNodesWithContentDescription("arrow").assertCountEquals(1).onFirst().performClick()
            settle()
            assertEquals(1, utils.sharedHelper.getInt(context, utils.chapternum))
            // With two arrows, the first is previous: from chapter index 1 it goes back to 0.
            rule.onAllNodesWithContentDescription("arrow").assertCountEquals(2).onFirst().performClick()
            settle()
            assertEquals(0, utils.sharedHelper.getInt(context, utils.chapternum))
            rule.onNodeWithText("1.$genesis1v1").assertIsDisplayed()
        }
    }

    @Test
    fun theLastChapterOfABookHasNoNextArrow() = read(38, 3) {
        rule.onAllNodesWithContentDescription("arrow").assertCountEquals(1)
        rule.onNodeWithText(str(R.string.mark_as_read)).assertIsDisplayed()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aBookPickedInTheReaderHasNoNextArrowAtItsLastChapter() = read(18, 22) {
        rule.onNodeWithText(" സങ്കീർത്തനങ്ങൾ ").performClick()
        settle()
        val vertical = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        // The book list is found as the vertical scroll container holding the first book's name,
        // then pinned by its node id, so the scroll targets that one list even when other
        // scrollable nodes exist.
        val books = rule.onNode(vertical and hasAnyDescendant(hasText("ഉല്പത്തി"))).fetchSemanticsNode().id
        rule.onNode(SemanticsMatcher("the book list") { it.id == books }).performScrollToNode(hasText("മലാഖി"))
        rule.onNodeWithText("മലാഖി").performClick()
        settle()
        // The single arrow asserted below is how the test checks that chapter 4 ends this book.
        rule.onNode(hasText("4") and hasClickAction()).performClick()
        settle()
        rule.onNodeWithText("1.For, behold, the day cometh, that shall burn as an oven; and all the proud, yea, and all that do wickedly, shall be stubble: and the day that cometh shall burn them up, saith the LORD of hosts, that it shall leave them neither root nor branch.").assertIsDisplayed()
        rule.onAllNodesWithContentDescription("arrow").assertCountEquals(1)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theShareSheetSharesTheVerseTapped() = read(18, 22) {
        val verse4 = "Yea, though I walk through the valley of the shadow of death, I will fear no evil: for thou art with me; thy rod and thy staff they comfort me."
        tapVerse(4, verse4)
        rule.onNodeWithText(str(R.string.share)).performClick()
        settle()
        // Share opens a sheet; daily_verse_share and then share_as_text send the verse as plain
        // text through a chooser.
        rule.onNodeWithText(str(R.string.daily_verse_share)).performClick()
        settle()
        rule.onNodeWithText(str(R.string.share_as_text)).performClick()
        settle()
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The text is the verse, a space and a newline, then the book name with the one-based
        // chapter and verse: stored chapter 22, verse 4 gives 23 : 4.
        assertEquals("$verse4 \n സങ്കീർത്തനങ്ങൾ 23 : 4", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theDailyVersesReadOpensTheReaderAtThatVerse() {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash {
            rule.tapTile(R.string.label_dailyverse)
            // No place is stored here; the first daily-verse read button opens a home route
            // showing verse 1 of book 0.
            rule.onAllNodes(hasText(str(R.string.daily_verse_read))).onFirst().performClick()
            settle()
            assertTrue(route(), route().startsWith("home/"))
            rule.onNodeWithText("1.$genesis1v1").assertIsDisplayed()
        }
    }

    @Test
    fun theme3ShowsTheEnglishTextUnderEachVerse() {
        // theme 3 starts in the reader, at the place kept
        utils.APPTHEME = 3
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash {
            settle()
            rule.onNodeWithText("1.$genesis1v1").assertIsDisplayed()
            // Besides the numbered line, the same English text also appears on its own, which is
            // what theme 3 adds under each verse.
            rule.onNodeWithText(genesis1v1).assertIsDisplayed()
        }
    }

    @Test
    fun copyPutsTheVerseAndItsPlaceOnTheClipboard() = read(0, 0) {
        tapVerse(1, genesis1v1)
        rule.onNodeWithText(str(R.string.copy)).performClick()
        settle()
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The clipboard text is the book name, then chapter and verse as 1 : 1, a blank line, then
        // the verse.
        assertEquals("ഉല്പത്തി 1 : 1\n\n$genesis1v1", clip)
        rule.onNodeWithText(str(R.string.label_copied_successfully)).assertIsDisplayed()
    }

    @Test
    fun bookmarkThenRemoveIt() = read(0, 0) {
        // Built over the application so it reads the same bookmark store the reader writes. Its
        // arguments are book, chapter and verse, all from 0.
        val bookmarks = Bookmark_viewModel(app)
        tapVerse(1, genesis1v1)
        rule.onNodeWithText(str(R.string.bookmark)).performClick()
        settle()
        assertTrue(bookmarks.BookmarkChecker(0, 0, 0))
        assertEquals(str(R.string.label_bookmark_successfully), utils.ALERTCONTENT)
        // The alert is dismissed before the second tap, which toggles the bookmark off and sets
        // the remove message.
        rule.onNodeWithText(str(R.string.dismiss)).performClick()
        settle()
        rule.onNodeWithText(str(R.string.bookmark)).performClick()
        settle()
        assertFalse(bookmarks.BookmarkChecker(0, 0, 0))
        assertEquals(str(R.string.label_remove_from_bookmark), utils.ALERTCONTENT)
    }

    @Test
    fun highlightAnotherColourThenClearIt() = read(0, 0) {
        val colours = verseColorSaver_viewModel(app)
        // Swatches are the direct children of the horizontally scrolling row in the verse popup.
        val swatches = hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        tapVerse(1, genesis1v1)
        rule.onAllNodes(swatches).onFirst().performClick()
        rule.waitForIdle()
        assertEquals(utils.color_popup_highlight[0], colours.getColor(0, 0, 0))
        rule.onAllNodes(swatches)[1].performClick()
        rule.waitForIdle()
        assertEquals(utils.color_popup_highlight[1], colours.getColor(0, 0, 0))
        // Tapping the swatch already applied clears the highlight instead of setting it again.
        rule.onAllNodes(swatches)[1].performClick()
        rule.waitForIdle()
        assertFalse(colours.check(0, 0, 0))
    }

    // the note dialog is taller than the default screen: its buttons are clicked through their action
    // (the share sheet below the reader has a Save too)
    private fun writeNote(text: String, button: Int, verse: String = genesis1v1) {
        tapVerse(1, verse)
        rule.onNodeWithText(str(R.string.note)).performClick()
        settle()
        rule.onNode(hasSetTextAction()).performTextReplacement(text)
        rule.onNode(hasText(str(button)) and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        settle()
    }

    @Test
    fun addANoteThenEditIt() = read(0, 0) {
        val notes = Note_viewModel(app)
        writeNote("first", R.string.save)
        assertEquals("first", notes.getNote(0, 0, 0))
        // A verse that already has a note shows the update button in place of save.
        writeNote("second", R.string.dialog_update)
        assertEquals("second", notes.getNote(0, 0, 0))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theNoteAddedOnATallPhoneIsNotCarriedToAnotherVerse() = read(18, 22) {
        writeNote("tall", R.string.save, "The LORD is my shepherd; I shall not want.")
        // The note lands on book 18, chapter 22, verse index 0.
        assertEquals("tall", Note_viewModel(app).getNote(18, 22, 0))
        rule.onNodeWithText("OPEN READER").performClick()
        settle()
        tapVerse(2, "He maketh me to lie down in green pastures: he leadeth me beside the still waters.")
        rule.onNodeWithText(str(R.string.note)).performClick()
        settle()
        // The note editor for verse 2 must start empty, so text from verse 1 is not carried over.
        rule.onNode(hasSetTextAction()).assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))
    }

    @Test
    fun markTheChapterReadThenUnread() = read(18, 22) {
        val marks = mark_viewModel(app)
        // The first scrollable node is taken as the verse list. The mark button sits at its end
        // and is scrolled to before each click.
        val verses = rule.onAllNodes(hasScrollAction()).onFirst()
        verses.performScrollToNode(hasText(str(R.string.mark_as_read)))
        rule.onNodeWithText(str(R.string.mark_as_read)).performClick()
        rule.waitForIdle()
        assertTrue(marks.finder(18, 22))
        // After marking, the same button reads mark as unread. finder reports the chapter's read
        // state from the stored marks.
        verses.performScrollToNode(hasText(str(R.string.mark_as_unread)))
        rule.onNodeWithText(str(R.string.mark_as_unread)).performClick()
        rule.waitForIdle()
        assertFalse(marks.finder(18, 22))
    }
}
