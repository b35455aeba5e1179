/*
 * Handles a tap on one item by recording its index as selected, then either setting alertr,
 * requesting storage write permission, or running a screen capture whose bitmap goes to
 * saveMediaToStorage1. Permission is checked only on API 23 through 32. Below 23 and from 33 up,
 * the capture runs directly. Each capture path clears buttonHider and sets hider, captures after
 * 500 ms, and swaps both flags back at 3000 ms. Both delayed steps are posted to the main looper
 * and then launched in coroutineScope.
 */
package com.sky.malayalambible.view.TextQuotes

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Used as a no-argument callback, so all of its effects go through the MutableState holders it was
 * given, and Compose readers of those states recompose.
 */
internal class TextquoteseditorAlertClosure2x1x1x2x1(
    private val selectedIndex: MutableState<Int>,
    private val index: Int,
    private val mainActivity: MainActivity,
    private val alertr: MutableState<Boolean>,
    private val buttonHider: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val screenshotState: ScreenshotState,
    private val toast: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // This is set before any branch, so the index is recorded even when the tap only shows the
        // alert or requests permission.
        selectedIndex.value = index
        // This covers API 23 up to 32 inclusive. On API 33, for example, the check is false and
        // the capture runs with no permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED
            ) {
                // should we show an explanation
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    // In the rationale case only alertr is raised; nothing is captured or
                    // requested here.
                    alertr.value = true

                } else {
                    if (ActivityCompat.checkSelfPermission(
                            mainActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The flags are flipped before posting, so the hidden state is already in
                        // place when the capture runs 500 ms later.
                        buttonHider.value = false
                        hider.value = true
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            coroutineScope.launch {
                                // call this to capture the screen
                                screenshotState.capture()
                                // The bitmap is read from utils after capture(). If it is null,
                                // nothing is saved and nothing is reported.
                                val bit= utils.screenShortbitmap
                                if (bit!=null){
                                    saveMediaToStorage1(bit,mainActivity,toast)
                                }

                            }
                        }, 500)
                        val handler1 = Handler(Looper.getMainLooper())

                        // The 3000 ms delay counts from this post, not from the capture. The flags
                        // are restored about 2500 ms after capture starts, without waiting for the
                        // save to finish.
                        handler1.postDelayed({
                            coroutineScope.launch {
                                // restore the buttons after the capture
                                buttonHider.value = true
                                hider.value = false

                            }
                        }, 3000)

                    } else {
                        // No explanation needed, we can request the permission.
                        ActivityCompat.requestPermissions(
                            mainActivity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            REQUEST_CODE
                        )

                    }
                }

            } else {
                // Permission is already granted here, so the same capture sequence runs, followed
                // by a loading toast.
                if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    buttonHider.value = false
                    hider.value = true
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        coroutineScope.launch {
                            // call this to capture the screen
                            screenshotState.capture()
                            val bit= utils.screenShortbitmap
                            if (bit!=null){
                                saveMediaToStorage1(bit,mainActivity,toast)
                            }

                        }
                    }, 500)

                    val handler1 = Handler(Looper.getMainLooper())

                    handler1.postDelayed({
                        coroutineScope.launch {
                            // restore the buttons after the capture
                            buttonHider.value = true
                            hider.value = false


                        }
                    }, 3000)


                    // The toast appears at once, before either delayed step runs.
                    utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_loading))

                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(
                        mainActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        REQUEST_CODE
                    )

                }
            }

        } else {

            // This path covers API below 23 or 33 and up, where no permission is checked before
            // capturing.
            buttonHider.value=false
            hider.value=true

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                coroutineScope.launch {
                    // call this to capture the screen
                    screenshotState.capture()
                  val bit= utils.screenShortbitmap
                    if (bit!=null){
                        saveMediaToStorage1(bit,mainActivity,toast)
                    }
                }
            }, 500)
            val handler1 = Handler(Looper.getMainLooper())
            handler1.postDelayed({
                coroutineScope.launch {
                    // restore the buttons after the capture

                    buttonHider.value=true
                    hider.value=false



                }
            }, 3000)



            // This is the same immediate loading toast as on the granted path.
            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_loading))




        }
    }
}
