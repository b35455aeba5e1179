/*
 * Toggles a shared flag, then waits 800 ms on the main thread. After that it captures the screen
 * and shares the captured bitmap through MainActivity.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.sky.malayalambible.MainActivity

import kotlin.jvm.internal.Ref

internal fun ShareScreenshotAction(
    rem: Ref.ObjectRef<MutableState<Boolean>>,
    screenshotState: ScreenshotState,
    main_activity: MainActivity
) {
    // Flipping rem changes the shown content, so the capture is taken after that change.
    rem.element.value = !rem.element.value
    // Wait for the screen to recompose before capturing and sharing it
    Handler(Looper.getMainLooper()).postDelayed({
        screenshotState.capture()
        // utils.screenShortbitmap must be non-null by this point, or the !! throws.
        utils.shareImageBitmap(utils.screenShortbitmap!!, "", main_activity)
    }, 800L)
}
