/*
 * Renders two dropdown menu entries inside a ColumnScope: one shares the selected verse as text,
 * and the other shares a screenshot as an image. Each entry disables itself on click through its
 * own flag, held in an AtomicReference, and a main-thread timer re-enables it, which blocks
 * repeated taps while sharing runs. Both references and indextext must be non-null when composing
 * or clicking.
 */
package com.sky.malayalambible.view.verseeditor

import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.ShareText
import com.sky.malayalambible.view.utils

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImageeditingpageAlertpopupClosure2x1x1x2x3x2(
    private val textsharehandle: AtomicReference<MutableState<Boolean>?>,
    private val buttonclick: AtomicReference<MutableState<Boolean>?>,
    private val versevalue: List<verse>,
    private val indextext: String?,
    private val mainActivity: MainActivity,
    private val coroutineScope: CoroutineScope,
    private val screenshotState: ScreenshotState,
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        // indextext is parsed as an index into versevalue, so "2" shares versevalue[2].content,
        // and a non-numeric or out-of-range value throws.
        DropdownMenuItem(
            onClick = {
                textsharehandle.get()!!.value = false
                ShareText(
                    mainActivity,
                    versevalue[indextext!!.toInt()].content.toString()
                )
                // Re-enable the item shortly after sharing
                Handler(Looper.getMainLooper()).postDelayed({
                    // Writing this state recomposes the menu with the text entry enabled again.
                    textsharehandle.get()!!.value = true
                }, 1000)
            },
            enabled = textsharehandle.get()!!.value,
            content = { Text(stringResource(R.string.share_as_text)) }
        )

        // The image entry stays disabled for 4000 ms while its capture starts after 500 ms, so it
        // remains disabled for 3500 ms after capture begins.
        DropdownMenuItem(
            onClick = {
                buttonclick.get()!!.value = false
                Handler(Looper.getMainLooper()).postDelayed({
                    buttonclick.get()!!.value = true
                }, 4000)
                Handler(Looper.getMainLooper()).postDelayed({
                    coroutineScope.launch {
                        screenshotState.capture()
                        utils.screenShortbitmap?.let { utils.shareImageBitmap(it,"",mainActivity)
                        }
                    }
                }, 500)
            },
            enabled = buttonclick.get()!!.value,
            content = { Text(stringResource(R.string.share_as_image)) }
        )
    }
}
