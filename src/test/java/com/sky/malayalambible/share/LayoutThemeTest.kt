package com.sky.malayalambible.share

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.view.select_popup
import com.sky.malayalambible.view.utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The layout theme chooser's choice (ApplyThemeOne/Two/Three) sets APPTHEME, which the next start's splash follows.
@RunWith(RobolectricTestRunner::class)
class LayoutThemeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    // only the plain value: a Compose state written once the activity is gone leaves Compose's snapshot
    // dispatch stuck, and the screens of the tests after this one never settle
    @After
    fun resetTheme() {
        utils.APPTHEME = 2
    }

    @Test
    fun layoutOneClosesTheChooserAndTheNextStartOpensTheReader() {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        // The popup is opened first, so its closing shows that the choice was handled.
        select_popup.value = true
        // the chooser's first button (internal to the app, as nothing in it opens the chooser yet)
        @Suppress("UNCHECKED_CAST")
        (Class.forName("com.sky.malayalambible.view.ApplyThemeOne").getField("INSTANCE").get(null) as () -> Unit)()
        assertEquals(1, utils.APPTHEME)
        assertFalse(select_popup.value)
        rule.launchPastSplash {
            // With APPTHEME at 1 the splash leads to the reader, whose routes start with "home/".
            rule.waitFor { utils.navControllerrs.currentDestination?.route.orEmpty().startsWith("home/") }
        }
    }
}
