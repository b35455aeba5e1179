/*
 * Opens Genesis 1 in the reader, opens its settings sheet and changes one setting per test. It
 * then checks both the stored preference and what the screen shows. The screen is read in two
 * places: the verse's TextStyle, fetched through the GetTextLayoutResult semantics action on the
 * first verse, and the window's status bar colour, read on the activity. settings writes onboard
 * and the book and chapter keys before launching; tests that preset other preferences write them
 * before calling it, so the reader starts with them.
 */
package com.sky.malayalambible.share

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// The reader's settings sheet (the top bar's last button): each setting is kept in its preference and seen on the verses.
// a tall phone: the reader's sheets close themselves when they would stop half open
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ReadingSettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The first verse of Genesis 1 as printed, number included; settings waits for it and
     * verseStyle reads its layout.
     */
    private val verse1 = "1.In the beginning God created the heaven and the earth."

    private fun str(id: Int) = context.getString(id)
    private fun pref(key: String) = utils.sharedHelper.getString(context, key)
    /**
     * Catches the assertion failure so it can serve as a waitFor condition; it needs one displayed
     * node, failing when none or several match.
     */
    private fun shown(text: String) = runCatching { rule.onNodeWithText(text).assertIsDisplayed() }.isSuccess

    private fun tap(text: String) {
        rule.waitFor { shown(text) }
        rule.onNodeWithText(text).performClick()
    }

    // Genesis 1 in the reader, then the settings sheet
    private fun settings(block: (ActivityScenario<MainActivity>) -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        // 0 and 0 are Genesis 1, book and chapter counted from 0.
        utils.sharedHelper.putInt(context, utils.booknum_key, 0)
        utils.sharedHelper.putInt(context, utils.chapternum, 0)
        rule.launchPastSplash { scenario ->
            rule.tapTile(R.string.label_continue_reading)
            rule.waitFor { shown(verse1) }
            // the top bar's right-most button
            val buttons = rule.onAllNodes(hasClickAction())
            val nodes = buttons.fetchSemanticsNodes()
            // Among clickable nodes whose bottom is above 90 px, the one reaching furthest right
            // is taken; indexOf maps it back to its place in the collection to click it.
            buttons[nodes.indexOf(nodes.filter { it.boundsInRoot.bottom < 90f }.maxBy { it.boundsInRoot.right })].performClick()
            rule.waitFor { shown(str(R.string.darkmode)) }
            block(scenario)
        }
    }

    private fun verseStyle(): TextStyle {
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list with the text's layout; single() requires exactly one, and its
        // input style holds colour, font, size and spacing.
        rule.onNodeWithText(verse1).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.single().layoutInput.style
    }

    private fun statusBar(scenario: ActivityScenario<MainActivity>): Int {
        // onActivity runs its block synchronously on the main thread, so colour is set when it
        // returns.
        var colour = 0
        scenario.onActivity { colour = it.window.statusBarColor }
        return colour
    }

    @Test
    fun aThemeColourIsKeptAndColoursTheBars() = settings { scenario ->
        tap(str(R.string.themes))
        rule.waitFor { shown(str(R.string.theme_color)) }
        // the colour swatches, then the close button
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1].performClick()
        rule.waitForIdle()
        assertEquals(utils.color_popup[1], pref(utils.theme))
        // The status bar takes the same colour, parsed from the stored hex string.
        assertEquals(android.graphics.Color.parseColor(utils.color_popup[1]), statusBar(scenario))
    }

    @Test
    fun inDarkModeAThemeColourIsRefused() {
        // Written before the launch, so the reader opens in dark mode; the swatch tap must leave
        // the stored theme unchanged and show the toast.
        utils.sharedHelper.putBoolean(context, utils.dark, true)
        settings {
            val kept = pref(utils.theme)
            tap(str(R.string.themes))
            rule.waitFor { shown(str(R.string.theme_color)) }
            rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1].performClick()
            rule.waitForIdle()
            assertEquals(kept, pref(utils.theme))
            assertEquals(str(R.string.you_can_not_change_the_theme_color_if_you_are_in_night_mode), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun darkModeIsKeptAndDarkensTheVerses() = settings { scenario ->
        tap(str(R.string.darkmode))
        rule.waitForIdle()
        assertTrue(utils.sharedHelper.getBoolean(context, utils.dark))
        // Dark mode draws the verses in white and the status bar in black.
        assertEquals(Color.White, verseStyle().color)
        assertEquals(android.graphics.Color.BLACK, statusBar(scenario))
    }

    @Test
    fun aFontFamilyIsKeptAndSetsTheVersesFont() = settings {
        tap(str(R.string.fontsettings))
        tap("Athelas")
        rule.waitForIdle()
        assertEquals("Athelas", pref(utils.fontis))
        // The name Athelas is stored, and the verse style holds a FontFamily equal to one built
        // from the athelasregular resource.
        assertEquals(FontFamily(Font(R.font.athelasregular)), verseStyle().fontFamily)
    }

    @Test
    fun sizeSpacingAndLineHeightAreKeptAppliedAndReset() = settings {
        tap(str(R.string.fontsettings))
        tap("Font Size")
        // The size slider is the only node with SetProgress, and 20 sets size 20; the first + sets
        // font_spacing, seen as letter spacing, to 1, and the second - sets letterspace, seen as
        // line height, to 24.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(20f) }
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onAllNodesWithText("-")[1].performClick()
        rule.waitForIdle()
        assertEquals(20f, pref(utils.textsize).toFloat())
        assertEquals(1f, pref(utils.font_spacing).toFloat())
        assertEquals(24f, pref(utils.letterspace).toFloat())
        verseStyle().let {
            assertEquals(20.sp, it.fontSize)
            assertEquals(1.sp, it.letterSpacing)
            assertEquals(24.sp, it.lineHeight)
        }
        // at the least line height the minus button refuses
        rule.onAllNodesWithText("-")[1].performClick()
        rule.waitForIdle()
        assertEquals(str(R.string.reachminimumheight), ShadowToast.getTextOfLatestToast())
        // letterspace stays 24 after the refused tap.
        assertEquals(24f, pref(utils.letterspace).toFloat())
    }

    @Test
    fun keptSettingsOpenTheReaderThenResetRestoresTheDefaults() {
        // Presets written before settings, so the reader opens already using Athelas, size 22 and
        // the third colour.
        utils.sharedHelper.putString(context, utils.fontis, "Athelas")
        utils.sharedHelper.putString(context, utils.textsize, "22.0")
        utils.sharedHelper.putString(context, utils.theme, utils.color_popup[2])
        settings { scenario ->
            assertEquals(22.sp, verseStyle().fontSize)
            assertEquals(FontFamily(Font(R.font.athelasregular)), verseStyle().fontFamily)
            assertEquals(android.graphics.Color.parseColor(utils.color_popup[2]), statusBar(scenario))
            // Reset brings the font back to Euphemia, the theme to #3e54af, the sizes to the utils
            // defaults and dark mode off, and the screen follows with the default size, the
            // regular font and a #3e54af status bar.
            tap(str(R.string.reset))
            rule.waitForIdle()
            assertEquals("Euphemia", pref(utils.fontis))
            assertEquals("#3e54af", pref(utils.theme))
            assertEquals(utils.textcontent.toFloat(), pref(utils.textsize).toFloat())
            assertEquals(utils.letterlinespacing.toFloat(), pref(utils.font_spacing).toFloat())
            assertEquals(utils.lineHightspacing.toFloat(), pref(utils.letterspace).toFloat())
            assertFalse(utils.sharedHelper.getBoolean(context, utils.dark))
            assertEquals(utils.textcontent.sp, verseStyle().fontSize)
            assertEquals(FontFamily(Font(R.font.regular)), verseStyle().fontFamily)
            assertEquals(android.graphics.Color.parseColor("#3e54af"), statusBar(scenario))
        }
    }
}
