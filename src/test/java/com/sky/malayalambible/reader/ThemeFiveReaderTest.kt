package com.sky.malayalambible.reader

import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.R
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.view.utils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// APPTHEME 5: the splash opens the reader at the kept chapter, in a row beside its side menu.
@RunWith(RobolectricTestRunner::class)
class ThemeFiveReaderTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val psalm23v1 = "1.The LORD is my shepherd; I shall not want."

    @Before
    fun themeFive() {
        // This runs before each test body, so the theme is in place before the splash reads it.
        utils.APPTHEME = 5
    }

    // only the plain value (a Compose state written after the activity closed leaves later screens unsettled)
    @After
    fun resetTheme() {
        utils.APPTHEME = 2
    }

    // on screen only: the reader's hidden menu sheet holds some of the same labels
    private fun SemanticsNodeInteractionCollection.displayed() =
        (0 until fetchSemanticsNodes().size).map { get(it) }.filter { it.isDisplayed() }

    /**
     * This is true if at least one on-screen node has the text.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).displayed().isNotEmpty()

    // Psalm 23 kept as the last place; the splash goes straight to the reader
    private fun read(block: () -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        utils.sharedHelper.putInt(context, utils.booknum_key, 18)
        utils.sharedHelper.putInt(context, utils.chapternum, 22)
        rule.launchPastSplash {
            // The splash goes to the reader by itself, so the test waits for the first verse
            // instead of tapping a tile.
            rule.waitFor { shown(psalm23v1) }
            block()
        }
    }

    // the reader's top bar's left-most button (on screen) slides the side menu in
    private fun openSideMenu() {
        val buttons = rule.onAllNodes(hasClickAction())
        val nodes = buttons.fetchSemanticsNodes()
        // This picks the left-most clickable node that is on screen and whose bottom is above 90
        // px in root coordinates. indexOf maps the chosen node back to its index in the
        // interaction collection.
        buttons[nodes.indexOf(nodes.filterIndexed { k, it -> it.boundsInRoot.bottom < 90f && buttons[k].isDisplayed() }.minBy { it.boundsInRoot.left })].performClick()
        // A side-menu entry on screen shows that the menu has slid in.
        rule.waitFor { shown(context.getString(R.string.label_miracle_prayers)) }
    }

    // an entry of the side menu's list (known by its node, as the entries leave it as it scrolls), scrolled to and tapped
    private var menuId = -1

    private fun tap(label: Int) {
        val text = context.getString(label)
        // The id is found once per test instance. single() fails unless exactly one on-screen
        // scrollable holds the label.
        if (menuId < 0) menuId = rule.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText(context.getString(R.string.label_miracle_prayers))))
            .displayed().single().fetchSemanticsNode().id
        val menu = SemanticsMatcher("the side menu") { it.id == menuId }
        rule.onNode(menu).performScrollToNode(hasText(text))
        rule.onNode(hasText(text) and hasAnyAncestor(menu)).performClick()
    }

    private fun route() = utils.navControllerrs.currentDestination?.route.orEmpty()

    @Test
    fun theSplashOpensTheKeptChapter() = read {
        assertTrue(route(), route().startsWith("home/"))
        rule.onNodeWithText(psalm23v1).assertIsDisplayed()
    }

    @Test
    fun aSideMenuEntryOpensItsScreen() = read {
        openSideMenu()
        tap(R.string.label_dailyverse)
        rule.waitFor { route() == "dailyverse" }
    }

    @Test
    fun theSettingsEntryOpensItsListWhoseDarkModeIsKept() = read {
        openSideMenu()
        tap(R.string.settingsz)
        tap(R.string.darkmode)
        // The dark flag is stored asynchronously, so the test waits for it instead of reading it
        // once.
        rule.waitFor { utils.sharedHelper.getBoolean(context, utils.dark) }
    }
}
