/*
 * Checks where the app lands after the splash and what menu tiles do, driving MainActivity through
 * launchPastSplash and reading the route from utils.navControllerrs. start records the route
 * reached right after the splash before it runs the caller's block, so navigation inside the block
 * does not change what start returns. The onboard preference written by onboarded and the static
 * utils.APPTHEME are read at launch. APPTHEME outlives a test, so resetTheme puts it back to 2
 * after each one.
 */
package com.sky.malayalambible.start

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun resetTheme() {
        // theSplashGoesByAppTheme sets 4; without this reset the next test would launch with it.
        utils.APPTHEME = 2
    }

    // launches the app and waits past the splash; returns the route it reached, then runs block there
    private fun start(block: () -> Unit = {}): String? {
        var route: String? = null
        rule.launchPastSplash {
            // Read before block runs, so the value is the splash's destination.
            route = utils.navControllerrs.currentDestination?.route
            block()
        }
        return route
    }

    private fun onboarded() = utils.sharedHelper.putBoolean(context, utils.onboard, true)

    @Test
    fun firstRunShowsOnboardingOnceThenTheMenu() {
        var afterSkip: String? = null
        // First launch with fresh preferences: the splash routes to onboard, and the skip inside
        // the block leads to menu.
        assertEquals("onboard", start {
            rule.onNodeWithText(context.getString(R.string.label_skip)).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // onboarding goes on after a delay
            rule.waitForIdle()
            afterSkip = utils.navControllerrs.currentDestination?.route
        })
        assertEquals("menu", afterSkip)
        // A second launch in the same test: the skip has stored onboarding as done, so the splash
        // now goes straight to menu.
        assertEquals("menu", start())
    }

    @Test
    fun theSplashGoesByAppTheme() {
        onboarded()
        assertEquals("menu", start())
        // Same preferences with theme 4: the splash routes to HambarMenuScreen instead of menu.
        utils.APPTHEME = 4
        assertEquals("HambarMenuScreen", start())
    }

    @Test
    fun aMenuTileOpensItsScreen() {
        onboarded()
        var route: String? = null
        start {
            rule.tapTile(R.string.label_miracle_prayers)
            route = utils.navControllerrs.currentDestination?.route
        }
        assertEquals("miracleprayerhome", route)
    }

    @Test
    fun withoutInternetFeedbackStaysOnTheMenuWithAMessage() {
        onboarded()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // With no networks the feedback tile does not navigate; it shows a toast and the route
        // stays menu.
        shadowOf(connectivity).clearAllNetworks()
        var route: String? = null
        start {
            rule.tapTile(R.string.feedback)
            route = utils.navControllerrs.currentDestination?.route
        }
        assertEquals("menu", route)
        // ShadowToast gives the text of the last toast shown.
        assertEquals(context.getString(R.string.no_internet_desc), ShadowToast.getTextOfLatestToast())
    }
}
