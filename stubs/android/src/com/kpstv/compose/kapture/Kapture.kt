// Stand-in for kapture (com.kpstv.compose.kapture), which no registry here serves: a small working
// screenshot of a composable. attachController records what the modified composable draws into the
// controller's GraphicsLayer; captureToBitmap turns the last drawing into a Bitmap.
// Only the members that this app calls are here.
package com.kpstv.compose.kapture

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.unit.IntSize

class ScreenshotController internal constructor(internal val layer: GraphicsLayer) {

    suspend fun captureToBitmap(): Result<Bitmap> = runCatching {
        check(layer.size != IntSize.Zero) { "Nothing attached to this controller has been drawn" }
        // A software copy, so that callers may draw on it or read its pixels.
        layer.toImageBitmap().asAndroidBitmap().copy(Bitmap.Config.ARGB_8888, false)
    }
}

@Composable
fun rememberScreenshotController(): ScreenshotController {
    val layer = rememberGraphicsLayer()
    return remember(layer) { ScreenshotController(layer) }
}

fun Modifier.attachController(controller: ScreenshotController): Modifier = drawWithContent {
    controller.layer.record { this@drawWithContent.drawContent() }
    drawLayer(controller.layer)
}
