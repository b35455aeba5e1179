/*
 * Builds the two share entries of a dropdown menu from state flags that the caller owns. The text
 * entry passes its click to a separate closure object. The image entry hides parts of the UI,
 * captures the screen 500 ms later in a coroutine and shares the bitmap. It restores the UI at
 * 2000 ms.
 */
package com.sky.malayalambible.view.image

import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FavoutiteScreenAlerterClosure2x1x1x2x3x2(
    private val textsharehandle: MutableState<Boolean>,
    private val buttonclick: MutableState<Boolean>,
    private val getalldata: List<textfavourite>,
    private val mainActivity: MainActivity,
    private val buttonHider: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val screenshotState: ScreenshotState
) {
    @Composable
    operator fun invoke(dropdownMenuScope: ColumnScope) {
        // The onClick is an object built from the text flag, the favourites list and the activity,
        // and the entry is enabled only while textsharehandle is true.
        DropdownMenuItem(
            onClick = FavoutiteScreenAlerterClosure2x1x1x2x3x2x1(
                textsharehandle,
                getalldata,
                mainActivity
            ),
            enabled = textsharehandle.value,
            content = { Text(text = "Share as text") },
        )

        // Setting buttonclick false first disables this entry, so it cannot be tapped again until
        // the 2000 ms restore.
        DropdownMenuItem(
            onClick = {

                buttonclick.value = false
                buttonHider.value = false
                hider.value = true
                val mainLooper = Handler(Looper.getMainLooper())
                mainLooper.postDelayed({
                    // Restore the buttons and hidden UI after the capture
                    buttonHider.value = true
                    // The restore at 2000 ms leaves 1500 ms after the 500 ms capture starts.
                    buttonclick.value = true
                    hider.value = false

                }, 2000)
                val mainLooper1 = Handler(Looper.getMainLooper())
                // Capture shortly after the UI has been hidden
                mainLooper1.postDelayed({
                    // The capture runs in the caller's coroutineScope, and the bitmap is read from
                    // utils only afterwards.
                    coroutineScope.launch {
                        screenshotState.capture()
                        // If no bitmap was stored, nothing is shared.
                        utils.screenShortbitmap?.let { bitmap ->
                            utils.shareImageBitmap(
                                bitmap, "", mainActivity
                            )
                        }
                    }
                }, 500)
            },
            enabled = buttonclick.value,
            content = { Text(text = "Share as image") },
        )
    }

}
