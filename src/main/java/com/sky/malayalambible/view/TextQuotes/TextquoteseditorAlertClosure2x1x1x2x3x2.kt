/*
 * Builds two entries for a share dropdown menu: one runs a remembered text-share handler, and the
 * other shares a screenshot as an image. The image path relies on timing. It hides the controls at
 * once, captures and shares the screen after 500 ms, and restores the controls after 2000 ms, so
 * the capture falls inside the hidden window. Shared MutableState flags control which items are
 * enabled and which views show.
 */
package com.sky.malayalambible.view.TextQuotes

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TextquoteseditorAlertClosure2x1x1x2x3x2(private val textsharehandle: MutableState<Boolean>, private val mainActivity: MainActivity, private val buttonclick: MutableState<Boolean>, private val buttonHider: MutableState<Boolean>, private val hider: MutableState<Boolean>, private val coroutineScope: CoroutineScope, private val screenshotState: ScreenshotState, private val selectedIndex: MutableState<Int>) {

    // Content of the share dropdown menu
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
            // Reading the state's value during composition makes this item recompose, and so
            // re-enable or disable, whenever the flag changes.
            val textcusnanedContextHandler = textsharehandle.value
            val textsharehandler = textsharehandle
            val mainaction = mainActivity
            // The handler is keyed on the state object and the activity, so one instance is reused
            // across recompositions; selectedIndex is not a key and does not cause a rebuild.
            val textsharehandler1 = remember(textsharehandler, mainaction) {
                TextquoteseditorAlertClosure2x1x1x2x3x2x1x1(textsharehandler, mainaction, selectedIndex)
            }
                DropdownMenuItem(
                    onClick = textsharehandler1, enabled = textcusnanedContextHandler, content = {
                        Text(
                        text = "Share as text"
                    )
                })
            // Set to false when the image item is clicked, so this item stays disabled until the
            // 2000 ms callback restores it, which blocks overlapping captures.
            val buttonclick1 = buttonclick.value
                DropdownMenuItem(
                onClick = {

                    buttonclick.value = false
                    buttonHider.value = false
                    hider.value = true
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(  {
                        // Show the buttons again once the screenshot is taken
                        buttonHider.value = true
                        buttonclick.value = true
                        hider.value = false
                    }, 2000)

                    val handler1 = Handler(Looper.getMainLooper())
                    handler1.postDelayed(  {
                        // Capture the screen while the buttons are hidden and share it
                        coroutineScope.launch {
                            screenshotState.capture()
                            // The shared bitmap is read from utils after capture; when it is null,
                            // nothing is shared.
                            val bitmap: Bitmap? = utils.screenShortbitmap

                            if (bitmap != null) {
                                utils.shareImageBitmap(bitmap, "", mainActivity)
                            }
                        }
                    }, 500)
                },
                enabled = buttonclick1,
                content = {
                    Text(
                    text = "Share as image"
                )
            })
    }

}
