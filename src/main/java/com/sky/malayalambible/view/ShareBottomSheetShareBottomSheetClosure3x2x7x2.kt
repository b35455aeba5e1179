/*
 * Renders two dropdown entries: one shares the current verse as text, the other shares a
 * screenshot as an image. Both read shared flags through AtomicReferences that must already hold
 * values, since every access uses !!. Each item disables itself on click, and a main-looper
 * Handler re-enables it after a delay, so taps during that window are ignored. The image path
 * first hides buttons through buttonHider, captures half a second later on coroutineScope, and
 * restores the buttons after two seconds.
 */
package com.sky.malayalambible.view

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.google.accompanist.pager.PagerState
import com.kpstv.compose.kapture.ScreenshotController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * The AtomicReference fields are read when the items compose and when they are clicked, not at
 * construction.
 */
internal class ShareBottomSheetShareBottomSheetClosure3x2x7x2(
    private val textsharehandle: AtomicReference<MutableState<Boolean>?>,
    private val buttonclick: AtomicReference<MutableState<Boolean>?>,
    private val verseviewmodels: AtomicReference<verse_viewModel?>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val pagerState: PagerState,
    private val bibleViewModels: AtomicReference<BibleViewModel?>,
    private val mainActivity: MainActivity,
    private val buttonHider: AtomicReference<MutableState<Boolean>?>,
    private val coroutineScope: CoroutineScope,
    private val appBarScreenshotController: ScreenshotController,
    private val bitmapState: MutableState<Bitmap?>)
{


    /**
     * Called within a ColumnScope, but the body never uses the scope parameter.
     */
    @Composable
    operator fun invoke(scope: ColumnScope)
    {

        // The text joins the verse at the pager's current page with the book name, then the
        // chapter and verse as 1-based numbers. For example, chapernum 2 and page 4 give " 3 : 5".
        // When APPTYPE is 2, the chapter number is left out.
        DropdownMenuItem(onClick = {
            textsharehandle.get()!!.value=false
            val shareStringText = verseviewmodels.get()!!.getverse(booknum.value, chapernum.value, pagerState.currentPage) + " \n " + bibleViewModels.get()!!.getBookname(booknum.value) + " " + (if (utils.APPTYPE == 2) "" else chapernum.value + 1) + " : " + (pagerState.currentPage + 1)

            ShareText(mainActivity, shareStringText)
            // Re-enable text sharing after a short delay
            Handler(
                Looper.getMainLooper()
            ).postDelayed({
                              textsharehandle.get()!!.value=true
                          }, 1000)
                                   }, enabled = textsharehandle.get()!!.value
                         , content = {

                                         Text(
                                             mainActivity.resources.getString(R.string.share_as_text),
                                             fontFamily = FontFamily(Font(R.font.regular)),
                                             fontSize = getNonScaledSp(utils.default_fontSize)
                                         )

                             })

        DropdownMenuItem(onClick = {
            buttonclick.get()!!.value=false
            buttonHider.get()!!.value=true

            // Restore the buttons once the screenshot has been taken
            Handler(
                Looper.getMainLooper()
            ).postDelayed({
                              // Runs 2000 ms after the click, well after the 500 ms capture is
                              // scheduled, but it does not wait for the capture coroutine to
                              // finish.
                              buttonHider.get()!!.value=false
                              buttonclick.get()!!.value=true
                          }, 2000)
            // Capture after the buttons are hidden
            Handler(
                Looper.getMainLooper()
            ).postDelayed({

                              coroutineScope.launch {

                                  // getOrNull turns a failed capture into null, and that null also
                                  // replaces any earlier bitmap held in bitmapState.
                                  bitmapState.value = appBarScreenshotController.captureToBitmap().getOrNull()

                                  // Sharing is skipped when no bitmap was captured.
                                  bitmapState.value?.let { utils.shareImageBitmap(it, "", mainActivity) }

                              }
                          }, 500)
                                   }, enabled = buttonclick.get()!!.value
                         , content = {

                                         Text(
                                             mainActivity.resources.getString(R.string.share_as_image),
                                             fontFamily = FontFamily(Font(R.font.regular)),
                                             fontSize = getNonScaledSp(utils.default_fontSize)
                                         )

                             })

    }

}
