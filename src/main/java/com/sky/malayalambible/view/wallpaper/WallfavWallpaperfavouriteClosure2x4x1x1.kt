/*
 * Shows a captured wallpaper bitmap full screen, then captures the screen once and either shares
 * the result or saves it to storage. The constructor holds Compose states and AtomicReference
 * holders that the caller must fill before invoke runs, because every read uses !! and throws on
 * an unset reference. Control passes from bitmapshare becoming non-null, to a delayed capture on
 * the main thread, to a share or save call, and then both hider and bitmapconver are set to false.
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
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

internal class WallfavWallpaperfavouriteClosure2x4x1x1(
    val bitmapshare: MutableState<Bitmap?>,
    val hider: AtomicReference<MutableState<Boolean>?>,
    val mainActivity: MainActivity,
    val bitmapconver: AtomicReference<MutableState<Boolean>?>,
    val pagerState: AtomicReference<PagerState?>,
    val Imagedownlodadedfav: AtomicReference<MutableState<Boolean>?>,
    val getalldata: AtomicReference<List<wallpaper_favourite>?>,
    val toast: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Nothing is composed while bitmapshare is null, so the effect below can only start after
        // a bitmap has been set.
        if (bitmapshare.value != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            )
            {
                // FillBounds stretches the bitmap to the box's size without keeping its aspect
                // ratio, so it fills the whole box.
                Image(
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                    bitmap = bitmapshare.value!!.asImageBitmap(),
                    contentDescription = "",
                )

                // The badge is drawn only while hider is true, and both capture paths set hider to
                // false afterwards, so the badge is on screen when capture runs and is removed
                // after it.
                if (hider.get()!!.value) {
                    Image(
                        painter = painterResource(id = R.drawable.playstoreicon),
                        "",
                        modifier = Modifier
                            .size(60.dp)
                            .align(Alignment.BottomEnd)
                            .padding(bottom = 10.dp, end = 10.dp),
                        alpha = 0.7f
                    )
                }

                // Capture the rendered frame shortly after composition, then share it or save it
                LaunchedEffect(bitmapshare.value) {
                // The effect is keyed on bitmapshare.value, so it runs again for each new bitmap;
                // an indexsforscree of 0 picks sharing and any other value picks saving.
                if (indexsforscree == 0) {
                    // The 300 ms delay on the main looper lets the image and badge be drawn before
                    // capture is called.
                    Handler(Looper.getMainLooper()).postDelayed({
                        screenshotStates.capture()
                        val bitmap = utils.screenShortbitmap
                        // A null screenshot skips the share and leaves hider and bitmapconver as
                        // they were.
                        if (bitmap != null) {
                            utils.shareImageBitmap(bitmap, "", mainActivity)
                            hider.get()!!.value = false
                            bitmapconver.get()!!.value = false
                        }
                    }, 300)

                }
                else {
                    Handler(
                        Looper.getMainLooper()
                    ).postDelayed( {
                        screenshotStates.capture()
                        val bitmap = utils.screenShortbitmap
                        if (bitmap != null) {
                            // Saving uses the pager's current page, the download flag and the
                            // favourites list, so all three AtomicReferences must be set or !!
                            // throws.
                            saveMediaToStorage2(
                                bitmap,
                                mainActivity,
                                pagerState.get()!!.currentPage,
                                Imagedownlodadedfav.get()!!,
                                getalldata.get()!!,
                                toast
                            )
                            // Same reset as the share path: clearing hider removes the badge, and
                            // bitmapconver is cleared for the caller.
                            hider.get()!!.value = false
                            bitmapconver.get()!!.value = false
                        }
                    }, 300)

                }
                }
            }

        }
    }
}
