/*
 * Wraps content in a Box that a ScreenshotState can capture as a bitmap. onGloballyPositioned
 * records the box's bounds in root coordinates. The callback installed on screenshotState draws
 * the whole host view, shifted by those bounds, so only the box's area lands in the bitmap. The
 * bitmap is stored in the shared utils.screenShortbitmap and returned. When the box leaves
 * composition, that bitmap is recycled and the callback is cleared.
 */
package com.sky.malayalambible.view

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView

@Composable
fun ScreenshotBox(
    modifier: Modifier = Modifier,
    screenshotState: ScreenshotState,
    content: @Composable () -> Unit
) {
    val view= LocalView.current
    val composableBounds= remember{
        mutableStateOf<Rect?>(null)
    }
    // The Unit key installs the callback once per composition entry. It reads composableBounds at
    // call time, so it always uses the latest layout.
    DisposableEffect(Unit){
        // Draws the view area covered by this box into utils.screenShortbitmap and returns it.
        screenshotState.callback={
            try {
                // Before the first layout, or when the bounds have zero size, nothing is drawn.
                // The callback then returns whatever utils.screenShortbitmap already holds.
                composableBounds.value?.let {bounds ->
                    if(bounds.width!=0f && bounds.height!=0f){
                        utils.screenShortbitmap=Bitmap.createBitmap(bounds.width.toInt(), bounds.height.toInt(), Bitmap.Config.ARGB_8888)
                        utils.screenShortbitmap?.let{
                            val canvas= Canvas(it)
                            // With left 40 and top 200, the view's pixel at (40,200) lands at the
                            // bitmap's origin.
                            canvas.translate(-bounds.left,-bounds.top)
                            view.draw(canvas)
                        }
                    }
                }

            }catch (e:Exception){
                e.printStackTrace()
            }
            utils.screenShortbitmap

        }
        onDispose {
            utils.screenShortbitmap?.let {
                if(!it.isRecycled){
                    it.recycle()
                    utils.screenShortbitmap=null
                }
            }
            screenshotState.callback=null
        }
    }

    val modifier2=modifier.onGloballyPositioned { coordinates ->
        composableBounds.value=coordinates.boundsInRoot()
    }
    Box(modifier2) {
        content()
    }

}
