/*
 * Runs the app once under Robolectric as a test whose result is console text, not assertions.
 * start wraps the launch in StandInServer.start and stop, with the stop in a finally so a failed
 * launch still shuts the server down. printScreen reads the current route from
 * utils.navControllerrs and every text in the semantics tree. It runs once after the splash, and
 * once more if the first run stopped on onboarding and the skip was pressed.
 */
package com.sky.malayalambible.start

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import com.sky.malayalambible.R
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.view.utils
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The start command (README, ## Start): launches MainActivity with the stand-in server running, waits
// past the splash and prints the texts of the screen it reaches.
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        StandInServer.start()
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                // Moves the Compose clock by 3000 ms, so the splash's delay passes without real
                // waiting.
                rule.mainClock.advanceTimeBy(3000)
                rule.waitForIdle()
                printScreen()
                if (utils.navControllerrs.currentDestination?.route == "onboard") {
                    // a first run: skip the onboarding, as a person would, to reach the menu
                    rule.onNodeWithText(getApplicationContext<Context>().getString(R.string.label_skip)).performClick()
                    // The onboarding leaves after a delay; idling the main looper for 5 simulated
                    // seconds runs those delayed posts.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                    rule.waitForIdle()
                    printScreen()
                }
            }
        } finally {
            StandInServer.stop()
        }
    }

    private fun printScreen() {
        // A missing destination prints as "screen: null".
        println("screen: " + utils.navControllerrs.currentDestination?.route)
        // The unmerged tree lists texts that merged nodes would fold together; one node can carry
        // several text parts, hence the flatMap.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }
            .forEach { println("  " + it.text) }
    }
}
