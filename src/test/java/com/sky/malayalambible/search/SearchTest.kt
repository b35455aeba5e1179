/*
 * Drives the search screen through its Compose nodes: openSearch starts the app past the splash,
 * taps the search tile and checks the route, and search clears the one text field, types and sends
 * the IME action. Results are checked by text, either the count line built from the recordfound
 * string or the verse references the cards print. Opening a result is checked through the stored
 * book and chapter and the verse text the reader shows. The recendSearchview list and the word
 * state persist between tests, so they are reset before each launch, and APPTHEME goes back to 2
 * after each test because the last one sets it to 5.
 */
package com.sky.malayalambible.search

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.R
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.view.recendSearchview
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.word
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private fun str(id: Int) = context.getString(id)
    /**
     * orEmpty turns a missing destination into "", which fails the equality and startsWith checks
     * instead of throwing.
     */
    private fun route() = utils.navControllerrs.currentDestination?.route.orEmpty()
    /**
     * Counts matching nodes without asserting, so it can sit inside waitFor and be negated.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    private fun waitShown(text: String) = rule.waitFor { shown(text) }

    // the verse references under the results, as the cards write them (numbers from 1)
    private val genesis1v1 = "- ഉല്പത്തി  1:1"
    private val john1v1 = "- യോഹന്നാൻ  1:1"
    private val john1v2 = "- യോഹന്നാൻ  1:2"
    /**
     * John 3:16's text as the reader prints it; the reader puts "16." before it.
     */
    private val john3v16 = "For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life."

    @Before
    fun onboarded() {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        // reset before the start: `word` is a Compose state, and written after the activity closed it would leave
        // the snapshot dispatch stuck for the tests after these
        recendSearchview.clear()
        word = TextFieldValue("")
    }

    @After
    fun resetTheme() {
        // A plain value, put back after every test so the next start uses 2 and not the 5 set
        // below.
        utils.APPTHEME = 2
    }

    private fun search(word: String) {
        val field = rule.onNode(hasSetTextAction())
        field.performTextClearance()
        // An empty word is only cleared and submitted, which is how the empty search case is
        // reached.
        if (word.isNotEmpty()) field.performTextInput(word)
        field.performImeAction()
    }

    /**
     * The route is asserted before block runs, so every search test starts on the search screen.
     */
    private fun openSearch(block: () -> Unit) = rule.launchPastSplash {
        rule.tapTile(R.string.label_search)
        assertEquals("search", route())
        block()
    }

    @Test
    fun aWordIsFoundCountedAndOpensTheReaderAtItsVerse() = openSearch {
        search("so loved")
        waitShown("1 ${str(R.string.recordfound)}")
        assertTrue(shown("- യോഹന്നാൻ  3:16"))
        rule.onNodeWithText(str(R.string.daily_verse_read)).performClick()
        rule.waitFor { route().startsWith("home/") }
        // John 3:16 is stored as 42 and 2, the book and chapter counted from 0.
        assertEquals(42, utils.sharedHelper.getInt(context, utils.booknum_key))
        assertEquals(2, utils.sharedHelper.getInt(context, utils.chapternum))
        waitShown("16.$john3v16")
        rule.onNodeWithText("16.$john3v16").assertIsDisplayed()
    }

    @Test
    fun theTestamentTabsAndTheBookPickerNarrowTheResults() = openSearch {
        search("beginning")
        // "beginning" has three hits, Genesis 1:1 in the Old Testament and John 1:1 and 1:2 in the
        // New, so the count goes 3, then 1, then 2.
        waitShown("3 ${str(R.string.recordfound)}")

        rule.onNodeWithText(str(R.string.tabrow_oldtestament)).performClick()
        rule.waitFor { shown(genesis1v1) && !shown(john1v1) && !shown(john1v2) }
        waitShown("1 ${str(R.string.recordfound)}")

        rule.onNodeWithText(str(R.string.tabrow_newtestament)).performClick()
        rule.waitFor { (shown(john1v1) || shown(john1v2)) && !shown(genesis1v1) }
        waitShown("2 ${str(R.string.recordfound)}")

        // The searchbible tab brings all three back before the book picker narrows them to Genesis
        // alone.
        rule.onNodeWithText(str(R.string.searchbible)).performClick()
        waitShown("3 ${str(R.string.recordfound)}")
        // hasClickAction picks the clickable node among those carrying this text.
        rule.onNode(hasText(str(R.string.allbook)) and hasClickAction()).performClick()
        rule.waitFor { shown("ഉല്പത്തി") }
        rule.onNodeWithText("ഉല്പത്തി").performClick()
        rule.waitFor { shown(genesis1v1) && !shown(john1v1) && !shown(john1v2) }
    }

    @Test
    fun anEmptyWordAndAWordWithNoHitShowNoData() = openSearch {
        // An empty submit shows the pleaseentertext prompt and a word with no hit shows a zero
        // count; both also show label_No_data_found.
        search("")
        waitShown(str(R.string.pleaseentertext))
        assertTrue(shown(str(R.string.label_No_data_found)))
        search("zzzq")
        waitShown("0 ${str(R.string.recordfound)}")
        assertTrue(shown(str(R.string.label_No_data_found)))
    }

    // theme 5 starts in the reader; the top bar's first action opens its own search screen, which keeps
    // the searched words (at least three letters) in recentsearchListKey and lists them while the field is empty
    @Test
    fun theme5KeepsRecentSearchesAndReusesThem() {
        utils.APPTHEME = 5
        rule.launchPastSplash {
            rule.waitFor { route().startsWith("home/") }
            val clickable = rule.onAllNodes(hasClickAction())
            val nodes = clickable.fetchSemanticsNodes()
            // The bar is every clickable node whose bottom lies within 56 dp of the top plus one
            // pixel; at density 2 that is 113 px.
            val barBottom = 56 * context.resources.displayMetrics.density + 1
            val bar = nodes.indices.filter { nodes[it].boundsInRoot.bottom <= barBottom }.sortedBy { nodes[it].boundsInRoot.left }
            // Sorted left to right, bar.size - 3 is the third from the right; with five buttons
            // that is index 2.
            clickable[bar[bar.size - 3]].performClick()
            rule.waitFor { route() == "search" }

            // Four submits: "be" has two letters and is not kept, and repeating "light" moves it
            // to the end without adding a second entry, so the list reads beginning, light; 17 is
            // the count for the last word.
            search("light")
            search("beginning")
            search("be")
            search("light")
            waitShown("17 ${str(R.string.recordfound)}")
            assertEquals(listOf("beginning", "light"), utils.sharedHelper.getList(context, utils.recentsearchListKey))
            assertTrue(utils.sharedHelper.getBoolean(context, utils.recentsearchListKey_is_avilable))

            rule.onNode(hasSetTextAction()).performTextClearance()
            waitShown(str(R.string.Recend_Search))
            // Tapping a recent word searches it again and moves it to the end, so the list becomes
            // light, beginning.
            rule.onNodeWithText("beginning").performClick()
            rule.waitFor { shown(john1v1) }
            assertEquals(listOf("light", "beginning"), utils.sharedHelper.getList(context, utils.recentsearchListKey))
        }
    }
}
