// Stand-in for kapture (com.kpstv.compose.kapture), which no registry here serves: a small working
// screenshot of a composable. attachController keeps the view that hosts the modified composable and
// the composable's place in it; captureToBitmap draws that part of the view into a new Bitmap.
// Only the members that this app calls are here.
package com.kpstv.compose.kapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

class ScreenshotController internal constructor() {
    internal var view: View? = null
    internal var bounds: Rect? = null

    suspend fun captureToBitmap(): Result<Bitmap> = runCatching {
        val host = checkNotNull(view) { "Nothing is attached to this controller" }
        val area = checkNotNull(bounds?.takeIf { it.width >= 1f && it.height >= 1f }) { "The attached composable has no size" }
        Bitmap.createBitmap(area.width.toInt(), area.height.toInt(), Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            canvas.translate(-area.left, -area.top)
            host.draw(canvas)
        }
    }
}

@Composable
fun rememberScreenshotController(): ScreenshotController = remember { ScreenshotController() }

fun Modifier.attachController(controller: ScreenshotController): Modifier = composed {
    controller.view = LocalView.current
    onGloballyPositioned { controller.bounds = it.boundsInRoot() }
}
