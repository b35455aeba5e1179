/*
 * Builds the composable body of the wallpaper capture step: while bitmapshare holds a bitmap, it
 * draws that bitmap full screen and overlays the badge whenever hider's state is true. Each new
 * bitmap starts one effect that posts a capture 300 ms later on the main looper. After the
 * capture, indexsforscreenn picks the path: 0 shares the result, and any other value saves it with
 * the pager's current page. Both hider and bitmapconver must already hold a state, because every
 * access goes through !!.
 */
package com.sky.malayalambible.view.wallpaper

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.gentral_model.nativead_model
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

// Shows the wallpaper with an optional store badge, then captures it after a short delay
// and either shares it or saves it to storage.
internal fun WallpaperDownloadWallpaperdownloadClosure3x4x1x1(
    bitmapshare: MutableState<Bitmap?>,
    hider: AtomicReference<MutableState<Boolean>?>,
    mainActivity: MainActivity,
    bitmapconver: AtomicReference<MutableState<Boolean>?>,
    getindex: PagerState,
    wallpaperdownload: MutableState<Boolean>,
    urlwithad: ArrayList<nativead_model>,
    toast: MutableState<Boolean>,
): @Composable () -> Unit = {
    bitmapshare.value?.let { it ->
        Box(modifier = Modifier.fillMaxSize()) {
            // FillBounds stretches the bitmap to the box's exact size without keeping its aspect
            // ratio.
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            // The badge is drawn only while this flag is true, at the bottom-end corner with 10 dp
            // of inset and 0.7 alpha.
            if (hider.get()!!.value) {
                Image(
                    painter = painterResource(id = R.drawable.playstoreicon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .align(Alignment.BottomEnd)
                        .padding(end = 10.dp, bottom = 10.dp),
                    alpha = 0.7f
                )
            }

            // The effect is keyed on the bitmap, so recomposing with the same bitmap does not
            // schedule another capture.
            LaunchedEffect(bitmapshare.value) {
            if (indexsforscreenn == 0) {
                // The Runnable is posted to a Handler rather than awaited in the coroutine, so
                // cancelling the effect does not cancel it.
                Handler(Looper.getMainLooper()).postDelayed({
                    screenshotStatee.capture()
                    // If the capture leaves no bitmap in utils.screenShortbitmap, nothing is
                    // shared and both flags stay as they were.
                    utils.screenShortbitmap?.let { it1 ->
                        utils.shareImageBitmap(
                            it1,
                            "", mainActivity
                        )
                        // Clearing hider removes the badge on the next recomposition.
                        hider.get()!!.value = false
                        bitmapconver.get()!!.value = false
                    }

                }, 300)

            } else {
                // Any nonzero indexsforscreenn takes this branch, which saves the capture instead
                // of sharing it.
                Handler(Looper.getMainLooper()).postDelayed({
                    screenshotStatee.capture()
                    utils.screenShortbitmap?.let { it1 ->
                        saveMediaToStorage1(
                            it1,
                            mainActivity, getindex.currentPage, wallpaperdownload,
                            urlwithad,
                            toast
                        )
                        hider.get()!!.value = false
                        bitmapconver.get()!!.value = false

                    }

                }, 300)
            }
            }
        }
    }
}
