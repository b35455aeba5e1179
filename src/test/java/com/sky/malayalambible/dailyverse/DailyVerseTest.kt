/*
 * Robolectric tests of the daily verse screen, using verses already stored in the database. Each
 * test opens the screen, builds the expected texts from the verse-of-the-day rows, then checks
 * either what the list shows or what Copy puts on the clipboard and in the alert text.
 */
package com.sky.malayalambible.dailyverse

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.R
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs on Robolectric without DbRule, so the database and preferences are whatever the app sets up
 * at launch.
 */
@RunWith(RobolectricTestRunner::class)
class DailyVerseTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    // onboarded start, taps the menu's Dailyverse tile, then runs block with the seeded verse texts
    private fun openDailyVerse(block: (List<String>) -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash { scenario ->
            rule.tapTile(R.string.label_dailyverse)
            // The route must be "dailyverse" once the tile is tapped; otherwise the texts below
            // would not be those of this screen.
            assertEquals("dailyverse", utils.navControllerrs.currentDestination?.route)
            var texts = listOf<String>()
            // Each verse-of-the-day row stores its verse number as a string, hence toInt. The text
            // is looked up through verse_viewModel in the order getdata returns the rows, so
            // texts[0] is the first row's verse.
            scenario.onActivity { activity ->
                val verses = ViewModelProvider(activity).get(verse_viewModel::class.java)
                texts = ViewModelProvider(activity).get(verse_of_the_day_viewModel::class.java).getdata()
                    .map { verses.getverse(it.Book_Id, it.Chapter, it.Verse.toInt()) }
            }
            block(texts)
        }
    }

    @Test
    fun theDailyverseTileShowsTheSeededVerses() = openDailyVerse { texts ->
        assertTrue(texts.size > 2 && texts.all { it.isNotBlank() })
        rule.onNodeWithText(context.getString(R.string.daily_verse_today)).assertIsDisplayed()
        for (text in texts.take(3)) {
            // Scrolls the first scrollable container until a node with the text exists, because
            // later verses may start off screen.
            rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text))
            rule.onAllNodesWithText(text).onFirst().assertIsDisplayed()
        }
    }

    @Test
    fun copyPutsTheVerseOnTheClipboard() = openDailyVerse { texts ->
        rule.onAllNodesWithText(context.getString(R.string.daily_verse_copy)).onFirst().performClick()
        rule.waitForIdle()
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // Only the end is checked: the copied text must finish with a blank line and then the
        // verse itself.
        assertTrue(clip, clip.endsWith("\n\n" + texts[0]))
        // The alert message is read from utils.ALERTCONTENT, where the copy action leaves it.
        assertEquals(context.getString(R.string.label_copied_successfully), utils.ALERTCONTENT)
    }
}
