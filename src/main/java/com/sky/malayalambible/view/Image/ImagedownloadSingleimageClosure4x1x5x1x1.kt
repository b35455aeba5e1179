/*
 * Composable that shows a captured bitmap full-screen with an optional corner watermark, then
 * screenshots that view and either shares or saves the result. A LaunchedEffect keyed on the
 * bitmap schedules one capture per new bitmap, and the global indexsforscreen picks the share or
 * the save path. The capture is read back from utils.screenShortbitmap, and on success hider and
 * bitmapconvert are both set false. The state holders behind the atomic references are
 * dereferenced with !!, so they must be set before the bitmap is.
 */
package com.sky.malayalambible.view.image

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.gentral_model.nativead_model
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils

import java.util.concurrent.atomic.AtomicReference

@OptIn(
    ExperimentalPagerApi::class,
    ExperimentalMaterialApi::class,
    ExperimentalComposeUiApi::class,
    ExperimentalFoundationApi::class
)
/**
 * The pager, list and state holders are read through atomic references only when used, so values
 * stored there later are picked up.
 */
internal class ImagedownloadSingleimageClosure4x1x5x1x1(
    private val bitmapshare: MutableState<Bitmap?>,
    private val hider: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val bitmapconvert: AtomicReference<MutableState<Boolean>?>,
    private val getindex: AtomicReference<PagerState?>,
    private val Imagedownlodaded: AtomicReference<MutableState<Boolean>?>,
    private val urlwithad: AtomicReference<ArrayList<nativead_model>?>,
    private val toast: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // No image is drawn and no capture is scheduled until a bitmap is set.
        if (bitmapshare.value != null) {
            Box(Modifier.fillMaxSize()) {
                Image(
                    bitmap = bitmapshare.value!!.asImageBitmap(),
                    contentDescription = "",
                    Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                // The 60 dp watermark sits 10 dp in from the bottom-end corner at 0.7 alpha and is
                // drawn only while hider is true.
                if (hider.get()!!.value) {
                    Image(painter = painterResource(R.drawable.playstoreicon),
                        contentDescription = "",
                        Modifier
                            .size(60.dp)
                            .align(Alignment.BottomEnd)
                            .padding(end = 10.dp, bottom = 10.dp),
                        alpha = 0.7f)
                }

                /** Screen index 0 shares the captured image, any other index saves it. **/
                LaunchedEffect(bitmapshare.value) {
                if (indexsforscreen == 0) {
                    // The capture is posted 300 ms later on the main looper rather than run at
                    // once inside the effect.
                    Handler(Looper.getMainLooper()).postDelayed({
                        (screenshotState.capture())
                        // If screenShortbitmap is still null, nothing is shared and both flags
                        // keep their values.
                        val bitmapscreenshot = utils.screenShortbitmap
                        if (bitmapscreenshot != null) {
                            utils.shareImageBitmap(bitmapscreenshot, "", mainActivity)
                            // Clearing hider drops the watermark from the live view after the
                            // share call.
                            hider.get()!!.value = false
                            bitmapconvert.get()!!.value = false
                        }
                    }, 300)

                } else {

                    Handler(Looper.getMainLooper()).postDelayed({
                        (screenshotState.capture())
                        val bitmapscreenshot = utils.screenShortbitmap
                        if (bitmapscreenshot != null) {
                            // The page index is read when the delayed task runs, not when the
                            // effect started.
                            saveMediaToStorage1(
                                bitmapscreenshot,
                                mainActivity,
                                getindex.get()!!.currentPage,
                                Imagedownlodaded.get()!!,
                                urlwithad.get()!!,
                                toast
                            )
                            // Same reset as the share path, done after the save call returns.
                            hider.get()!!.value = false
                            bitmapconvert.get()!!.value = false
                        }
                    }, 300)

                }
                }
            }
        }
    }

}
