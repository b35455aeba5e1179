/*
 * Opens the miracle prayers tile on an onboarded app and checks that the list names the prayers.
 * It then opens one prayer, checks its body, and shares it. The body is matched as a substring of
 * a node's text, so text around it on that node does not break the check.
 */
package com.sky.malayalambible.prayers

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.R
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MiraclePrayersTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theTileListsThePrayersAndOneOpensAndSharesItsText() {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash { scenario ->
            rule.tapTile(R.string.label_miracle_prayers)
            rule.onNodeWithText("The Lord's Prayer").assertExists()
            rule.onNodeWithText("Prayer of Jabez").assertExists()
            rule.onNodeWithText("Prayer for healing").performClick()
            rule.waitForIdle()
            // The description page's route pattern takes the prayer's index as its argument.
            assertEquals("miracleprayerdescription/{index}", utils.navControllerrs.currentDestination?.route)
            val body = "Heal me, O LORD, and I shall be healed; save me, and I shall be saved: for thou art my praise. (Jeremiah 17:14)"
            rule.onNodeWithText(body, substring = true).assertExists()

            // The share control is matched as the one node whose content description is exactly
            // empty; onNode fails if there are more.
            rule.onNode(hasContentDescriptionExactly("")).performClick()
            scenario.onActivity {
                // The started activity is a chooser whose EXTRA_INTENT holds the ACTION_SEND
                // intent.
                val send = shadowOf(it).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                assertEquals(Intent.ACTION_SEND, send.action)
                // The shared text is the title, a line break, the body, a blank line, then the
                // app's store link.
                assertEquals(
                    "Prayer for healing\n$body\n\nhttps://play.google.com/store/apps/developer?id=Example+Studio+B",
                    send.getStringExtra(Intent.EXTRA_TEXT)
                )
            }
        }
    }
}
