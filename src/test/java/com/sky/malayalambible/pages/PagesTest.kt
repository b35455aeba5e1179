/*
 * Checks the menu's pages on an onboarded app: about us, the feedback page, and the terms and
 * privacy pages. The last three are expected in a WebView loaded from URLs held by Development. A
 * test reaches its page either by tapping the menu tile or by navigating straight to the route.
 * The loaded URL is read from the Robolectric shadow of the WebView found in the activity's view
 * tree.
 */
package com.sky.malayalambible.pages

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.Utils.Development
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    // launches the onboarded app past the splash onto the menu and runs block there
    private fun onMenu(block: (ActivityScenario<MainActivity>) -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        rule.launchPastSplash(block)
    }

    private fun route() = utils.navControllerrs.currentDestination?.route

    // the URL the page's WebView loaded last
    private fun webUrl(scenario: ActivityScenario<MainActivity>): String? {
        // A depth-first walk from the decor view; if several WebViews exist the one visited last
        // wins, and with none the result is null.
        var url: String? = null
        fun find(v: View) {
            if (v is WebView) url = shadowOf(v).lastLoadedUrl
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        scenario.onActivity { find(it.window.decorView) }
        return url
    }

    private fun open(route: String) {
        // Navigating directly skips whatever the menu tile does before opening the page.
        utils.navControllerrs.navigate(route)
        rule.waitForIdle()
    }

    @Test
    fun theAboutUsTileOpensAboutUs() = onMenu {
        rule.tapTile(R.string.about_us_title)
        assertEquals("aboutus", route())
        rule.onNodeWithText(context.getString(R.string.aboutus)).assertExists()
    }

    @Test
    fun theFeedbackTileOpensTheFeedbackPageOfTheServer() = onMenu {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        // The stored theme colour "#3e54af" is expected back as the theme_color parameter.
        utils.sharedHelper.putString(context, utils.theme, "#3e54af")
        rule.tapTile(R.string.feedback)
        assertEquals("feedback/{screenName}", route())
        val url = webUrl(it)!!
        // The URL must begin with the feedback base, the device id and "&device_type=Android", in
        // that order; the theme and height parameters follow.
        assertTrue(url, url.startsWith(Development().feedbackUrl + utils.GetDevice_UDID(context) + "&device_type=Android"))
        // the theme colour's '#' is sent encoded, so the parameters after it reach the server
        assertEquals("#3e54af", Uri.parse(url).getQueryParameter("theme_color"))
        assertNotNull(Uri.parse(url).getQueryParameter("height"))
    }

    @Test
    fun offlineTheFeedbackPageShowsItsRetryButton() = onMenu {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        // as theme 5's side menu opens it, without asking for internet first (the menu's tile asks)
        open("feedback/bottomSheet")
        rule.onNodeWithText(context.getString(R.string.feedbace_Retry)).assertIsDisplayed()
    }

    @Test
    fun termsAndPrivacyOpenTheirPagesOfTheServer() = onMenu {
        open("terms")
        // Each page must load exactly its Development URL.
        assertEquals(Development().bibleTermsCondition, webUrl(it))
        open("privacy")
        assertEquals(Development().biblePrivacyPolicy, webUrl(it))
        // This also pins the privacy URL itself to one fixed local page.
        assertEquals("http://127.0.0.1:8099/pages/bible_privacy.html", Development().biblePrivacyPolicy)
    }
}
