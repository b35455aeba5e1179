/*
 * Shows a bitmap full screen as a composable, sometimes with a semi-transparent store icon in the
 * bottom-right corner, and then captures the screen and shares or saves the result. Compose calls
 * invoke. Once a bitmap is present, a LaunchedEffect posts a 300 ms delayed task on the main
 * looper. The indexsforscree value picks which capture path that task runs. Both paths call
 * screenshotStates.capture(), read utils.screenShortbitmap, hand the bitmap on, and then reset the
 * shared hider and bitmapConver flags to false.
 */
package com.sky.malayalambible.view.image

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
import com.sky.malayalambible.Entity.roomEntity.favourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

/**
 * The AtomicReference fields may hold null, but every read below uses !!. Each must therefore hold
 * a value before invoke composes the overlay or a capture task runs, or a NullPointerException is
 * thrown.
 */
internal class QuotesFavouriteFavouritequotesClosure2x4x1x1(
    private val bitmapShare: MutableState<Bitmap?>,
    private val hider: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val bitmapConver: AtomicReference<MutableState<Boolean>?>,
    private val pagerState: AtomicReference<PagerState?>,
    private val imageDownloadedFav: AtomicReference<MutableState<Boolean>?>,
    private val getAllData: AtomicReference<List<favourite>?>,
    private val toast: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // While bitmapShare is null, nothing is composed and no capture is scheduled. A new bitmap
        // restarts the keyed LaunchedEffect, which schedules one more capture.
        if (bitmapShare.value != null) {
            val imageBitmap = bitmapShare.value!!.asImageBitmap()

            Box(modifier = Modifier.fillMaxSize()) {
                // FillBounds stretches the bitmap to the box size without keeping its aspect
                // ratio.
                Image(
                    bitmap = imageBitmap,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )

                // The icon is drawn only while this flag is true. The capture paths set it to
                // false after a successful capture, which drops the icon on the next
                // recomposition.
                if (hider.get()!!.value) {
                    Image(
                        painter = painterResource(id = R.drawable.playstoreicon),
                        contentDescription = "",
                        modifier = Modifier
                            .size(60.dp)
                            .align(Alignment.BottomEnd)
                            .padding(end = 10.dp, bottom = 10.dp),
                        alpha = 0.7f,
                    )
                }

                // Give the layout time to draw before taking the screenshot
                LaunchedEffect(bitmapShare.value) {
                // Zero selects the share path. Any other value selects the save path.
                if (indexsforscree == 0) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        captureAndShare(mainActivity, hider, bitmapConver)
                    }, 300L)
                } else {
                    Handler(
                        Looper.getMainLooper(),
                    ).postDelayed({
                        captureAndSave(
                            mainActivity,
                            pagerState,
                            imageDownloadedFav,
                            getAllData,
                            toast,
                            hider,
                            bitmapConver,
                        )
                    }, 300L)
                }
                }
            }
        }
    }

    private fun captureAndShare(
        mainActivity: MainActivity,
        hider: AtomicReference<MutableState<Boolean>?>,
        bitmapConver: AtomicReference<MutableState<Boolean>?>,
    ) {
        screenshotStates.capture()
        // If no screenshot bitmap is available, nothing is shared and both flags keep their
        // current values.
        utils.screenShortbitmap?.let {
            utils.shareImageBitmap(it, "", mainActivity)
            // Hide the play store icon after capture
            hider.get()!!.value = false
            bitmapConver.get()!!.value = false
        }
    }

    private fun captureAndSave(
        mainActivity: MainActivity,
        pagerState: AtomicReference<PagerState?>,
        imageDownloadedFav: AtomicReference<MutableState<Boolean>?>,
        getAllData: AtomicReference<List<favourite>?>,
        toast: MutableState<Boolean>,
        hider: AtomicReference<MutableState<Boolean>?>,
        bitmapConver: AtomicReference<MutableState<Boolean>?>,
    ) {
        screenshotStates.capture()
        utils.screenShortbitmap?.let {
            // currentPage is read when the delayed task runs, not when it was scheduled. The page
            // passed is the one showing at save time.
            saveMediaToStorage2(
                it,
                mainActivity,
                pagerState.get()!!.currentPage,
                imageDownloadedFav.get()!!,
                getAllData.get()!!,
                toast,
            )
            // Hide the play store icon after capture
            hider.get()!!.value = false
            // The flags are reset only after the save call returns, and only when a screenshot
            // bitmap existed.
            bitmapConver.get()!!.value = false
        }
    }
}
