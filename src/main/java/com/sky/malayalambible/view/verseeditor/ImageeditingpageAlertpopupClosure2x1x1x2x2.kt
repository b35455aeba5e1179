/*
 * A no-argument callback that flips two Compose flags, then on the main thread waits 500 ms to
 * capture a screenshot and share the resulting bitmap, and resets the flags 4000 ms after the
 * call.
 */
package com.sky.malayalambible.view.verseeditor

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImageeditingpageAlertpopupClosure2x1x1x2x2(
    private val hide: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val screenshotState: ScreenshotState,
    private val mainActivity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        hide.value = false
        hider.value = true
        // The 500 ms delay lets the screen redraw with the new flag values before capture, and
        // both timers start from this call rather than from each other.
        Handler(Looper.getMainLooper()).postDelayed({
            coroutineScope.launch {
                screenshotState.capture()
                utils.screenShortbitmap?.let { utils.shareImageBitmap(it,"",mainActivity)}

            }
        }, 500)
        // Restore the hidden controls once the screenshot has been taken
        Handler(Looper.getMainLooper()).postDelayed({
            hide.value = true
            hider.value = false
        }, 4000)

    }
}
