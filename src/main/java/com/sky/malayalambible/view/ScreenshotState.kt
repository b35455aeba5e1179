package com.sky.malayalambible.view

import android.graphics.Bitmap

// Takes a picture of what a ScreenshotBox shows: the box hands in the callback that draws it.
class ScreenshotState(timeoutInMillis: Long = 20) {
    var callback: (() -> Bitmap?)? = null

    fun capture(): Bitmap? = callback?.invoke()
}
