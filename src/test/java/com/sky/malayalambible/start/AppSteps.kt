package com.sky.malayalambible.start

import android.content.Context
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Steps the screen tests share: start the app past the splash, and tap a tile of the menu grid.

fun ComposeTestRule.launchPastSplash(block: (ActivityScenario<MainActivity>) -> Unit) {
    // Android creates the manifest's providers at start (the reader's menu sheet holds Facebook's login)
    Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    // use closes the scenario when block returns, so every launch ends with the activity torn
    // down.
    ActivityScenario.launch(MainActivity::class.java).use {
        // 3000 ms on the Compose clock takes the app past the splash.
        mainClock.advanceTimeBy(3000)
        waitForIdle()
        block(it)
    }
}

/**
 * label is a string resource id; waitForIdle after the click lets navigation settle before the
 * caller reads the route.
 */
fun ComposeTestRule.tapTile(label: Int) {
    val text = ApplicationProvider.getApplicationContext<Context>().getString(label)
    // The tile may be off screen, so the first scrollable node, the menu grid, is scrolled to it
    // first.
    onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text))
    onNodeWithText(text).performClick()
    waitForIdle()
}

// lets the main looper, its delayed posts and the composition run until the condition holds
fun ComposeTestRule.waitFor(condition: () -> Boolean) = StandInServer.await {
    // Each poll moves the main looper 50 ms ahead, so posts delayed by the app do fire while
    // waiting.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    waitForIdle()
    condition()
}

// FileProvider keeps the roots it read first in a static cache; each test has its own external cache dir
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

// the MIME types of the gallery's images
fun galleryTypes() = ApplicationProvider.getApplicationContext<Context>().contentResolver.query(
    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null
)!!.use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
