/*
 * Drives the main activity under Robolectric from the menu screen through the rate-us dialog, the
 * more-apps tile and the about-us share, and checks which intent each path starts or which route
 * it ends on. Each test goes through onMenu, which sets the onboard flag and then launches past
 * the splash. started then reads the next activity intent that the activity asked to start. Dialog
 * buttons are found with the inDialog matcher, since some labels appear both on menu tiles and
 * inside the dialog.
 */
package com.sky.malayalambible.rateshare

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RateShareTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun onMenu(block: (ActivityScenario<MainActivity>) -> Unit) {
        // Written before launch so the start goes past onboarding; the tests then expect the menu
        // route, as the remind-later test checks.
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash(block)
    }

    private fun started(scenario: ActivityScenario<MainActivity>): Intent? {
        var intent: Intent? = null
        // onActivity runs the block on the activity's thread, so the result is copied out through
        // a local. nextStartedActivity takes the intent from Robolectric's queue, so a second call
        // returns the next one, or null.
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent
    }

    /**
     * Needed because the rate-us label is both a menu tile and the dialog's confirm button, and
     * the high-rating test taps both.
     */
    private val inDialog: SemanticsMatcher = hasAnyAncestor(isDialog())

    // opens the rate-us dialog from the menu tile and taps the emoji at index (0 Terrible .. 4 Great)
    private fun rate(index: Int) {
        rule.tapTile(R.string.label_rate_us)
        rule.onAllNodes(hasContentDescriptionExactly("") and hasClickAction() and inDialog)[index].performClick()
        rule.waitForIdle()
    }

    private fun tapInDialog(label: Int) {
        rule.onNode(hasText(context.getString(label)) and hasClickAction() and inDialog).performClick()
        rule.waitForIdle()
    }

    @Test
    fun aHighRatingOpensTheStorePage() = onMenu {
        rate(4)
        // After a rating at index 4, the dialog's rate-us button starts a view intent for the
        // store page and the dialog closes.
        tapInDialog(R.string.label_rate_us)
        val intent = started(it)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://play.google.com/store/apps/details?id=com.sky.malayalambible", intent.dataString)
        rule.onNode(isDialog()).assertDoesNotExist()
    }

    @Test
    fun aLowRatingGoesToFeedback() = onMenu {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        rate(0)
        tapInDialog(R.string.feedback)
        // After a rating at index 0, the feedback button leads to the feedback route and no
        // activity is started.
        assertEquals("feedback/{screenName}", utils.navControllerrs.currentDestination?.route)
        assertNull(started(it))
    }

    @Test
    fun withoutAPickItAsksForOneAndLaterClosesTheDialog() = onMenu {
        rule.tapTile(R.string.label_rate_us)
        // Tapping feedback with no emoji picked only shows a toast and keeps the dialog open.
        tapInDialog(R.string.feedback)
        assertEquals(context.getString(R.string.label_click_on_any_one_of_the_emoj_above), ShadowToast.getTextOfLatestToast())
        rule.onNode(isDialog()).assertExists()
        tapInDialog(R.string.label_remind_me_later)
        rule.onNode(isDialog()).assertDoesNotExist()
        // Remind me later stores the date from utils.CurrentDate under First_time_launch_date and
        // leaves the menu route in place.
        assertEquals(utils.CurrentDate(), utils.sharedHelper.getString(context, "First_time_launch_date"))
        assertEquals("menu", utils.navControllerrs.currentDestination?.route)
    }

    @Test
    fun theHamburgerMenusMoreAppsOpensTheDeveloperPage() {
        // The more-apps tile is reached here with theme 4 set. finally puts back 2, the value the
        // other tests reset to, even when an assertion fails.
        utils.APPTHEME = 4
        try {
            onMenu {
                rule.tapTile(R.string.moreapp)
                val intent = started(it)!!
                assertEquals(Intent.ACTION_VIEW, intent.action)
                assertEquals("https://play.google.com/store/apps/developer?id=Demo+Apps", intent.dataString)
            }
        } finally {
            utils.APPTHEME = 2
        }
    }

    @Test
    fun aboutUsSharesTheAppLink() = onMenu {
        rule.tapTile(R.string.about_us_title)
        rule.onNodeWithText(context.getString(R.string.share)).performClick()
        rule.waitForIdle()
        // The started intent is a chooser whose EXTRA_INTENT holds the send intent. Its text is
        // the about-us content, the store link and the second content string, joined by spaces.
        val send = started(it)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(
            context.getString(R.string.about_us_content) + " https://play.google.com/store/apps/details?id=com.sky.malayalambible " +
                context.getString(R.string.about_us_content_two),
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
