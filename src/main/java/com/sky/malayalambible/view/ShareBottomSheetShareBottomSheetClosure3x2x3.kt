/*
 * Runs the save action for a screenshot. Where the storage check applies (API 23 up to but not
 * including 33), it checks WRITE_EXTERNAL_STORAGE and then shows the rationale alert, asks for the
 * permission or goes ahead; at other API levels it goes ahead at once. Going ahead sets
 * buttonHider's state to true right away, captures and saves the app-bar screenshot after 800 ms,
 * and sets buttonHider back to false at 1000 ms, so the capture falls while the buttons are
 * hidden. The file-level lambdas run these delayed steps, and both AtomicReferences must hold a
 * state before invoke, since `!!` throws otherwise.
 */
package com.sky.malayalambible.view

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import com.kpstv.compose.kapture.ScreenshotController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Used as a no-argument callback; it only holds the states and controller that invoke and the
 * delayed lambdas need.
 */
class ShareBottomSheetShareBottomSheetClosure3x2x3(private val mainActivity: MainActivity,
                         private val alert: AtomicReference<MutableState<Boolean>?>,
                         private val buttonHider: AtomicReference<MutableState<Boolean>?>,
                         private val coroutineScope: CoroutineScope,
                         private val appBarScreenshotController:  ScreenshotController,
                         private val toast: MutableState<Boolean>,
                         private val bitmapDelegate: MutableState<Bitmap?>
):() -> Unit {

    /**
     * Each branch that goes ahead posts two main-looper tasks before returning, so the capture and
     * the reset happen after this call has finished.
     */
    override fun invoke() {
        val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        // This check is true only for API 23 through 32; API 33 and above falls to the final else,
        // like versions below 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // android sdk >= 6.0
            if (ActivityCompat.checkSelfPermission(mainActivity, permission)
                == PackageManager.PERMISSION_DENIED
            ) {

                // Show an explanation instead when the user has denied the request before.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mainActivity,
                        permission
                    )
                ) {
                    // The flag is only raised here, and whatever reads the alert state shows it;
                    // the permission is not requested on this path.
                    alert.get()!!.value = true
                } else if (ActivityCompat.checkSelfPermission(
                        mainActivity,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val handler1 = Handler(Looper.getMainLooper())
                    handler1.postDelayed({
                        hideButtonAfterDelay(buttonHider)
                    }, 1000)
                    buttonHider.get()!!.value = true
                    val handler2 = Handler(Looper.getMainLooper())
                    handler2.postDelayed({
                        saveScreenshotAfterDelay(coroutineScope, appBarScreenshotController, mainActivity, toast, bitmapDelegate)
                    }, 800)
                } else {
                    // request the permission.
                    ActivityCompat.requestPermissions(mainActivity, arrayOf(permission), REQUEST_CODE)
                }
            } else if (ActivityCompat.checkSelfPermission(
                    mainActivity,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Both delays are counted from this moment: at 800 ms the screenshot is taken, and
                // at 1000 ms the buttons come back, which leaves 200 ms between the two tasks.
                val handler1 = Handler(Looper.getMainLooper())
                handler1.postDelayed({
                    hideButtonAfterDelay2(buttonHider)
                }, 1000)
                buttonHider.get()!!.value = true
                val handler2 = Handler(Looper.getMainLooper())
                handler2.postDelayed({
                    saveScreenshotAfterDelay2(coroutineScope, appBarScreenshotController, mainActivity, toast, bitmapDelegate)
                }, 800)
                // The saving toast is shown at once, before the 800 ms capture has even started.
                val saving = mainActivity.resources.getString(R.string.saving)
                utils.ToastMessage(mainActivity, saving)
            } else {
                // request the permission.
                ActivityCompat.requestPermissions(mainActivity, arrayOf(permission), REQUEST_CODE)
            }
        } else { // android sdk < 6.0
            // This branch does no permission check at all, whether the version is below 23 or is
            // 33 and above.
            val handler1 = Handler(Looper.getMainLooper())
            handler1.postDelayed({
                hideButtonAfterDelay3(buttonHider)
            }, 1000)
            buttonHider.get()!!.value = true
            val handler2 = Handler(Looper.getMainLooper())
            handler2.postDelayed({
                saveScreenshotAfterDelay3(coroutineScope, appBarScreenshotController, mainActivity, toast, bitmapDelegate)
            }, 800)
            val saving = mainActivity.resources.getString(R.string.saving)
            utils.ToastMessage(mainActivity, saving)
        }
    }
}
/**
 * Ends the hidden window by setting the shared state back to false; it throws if the reference
 * holds null.
 */
private val hideButtonAfterDelay: (buttonHider: AtomicReference<MutableState<Boolean>?>) -> Unit = {buttonHider ->
    buttonHider.get()!!.value = false
}
/**
 * Runs the capture in a new coroutine on the given scope, so the posted task returns at once.
 */
private val saveScreenshotAfterDelay: (coroutineScope: CoroutineScope ,appBarScreenshotController:  ScreenshotController,mainActivity:  MainActivity,toast: MutableState<Boolean>,bitmapDelegate: MutableState<Bitmap?>) -> Unit = {coroutineScope, appBarScreenshotController,mainActivity, toast,bitmapDelegate ->
    coroutineScope.launch {
        // A failed capture yields null through getOrNull, and that null also clears any bitmap
        // stored earlier.
        bitmapDelegate.value = appBarScreenshotController.captureToBitmap().getOrNull()
        // Nothing is saved when the capture failed; otherwise the bitmap is passed on with the
        // toast state.
        bitmapDelegate.value?.let { saveMediaToStorage(it, mainActivity, toast) }
    }
}
/**
 * Has the same body as hideButtonAfterDelay and is used by the branch where permission is already
 * granted.
 */
private val hideButtonAfterDelay2: (buttonHider: AtomicReference<MutableState<Boolean>?>) -> Unit = {buttonHider ->
    buttonHider.get()!!.value = false
}
/**
 * Does the same capture-then-save as saveScreenshotAfterDelay, for the branch where permission is
 * already granted.
 */
private val saveScreenshotAfterDelay2: (coroutineScope: CoroutineScope ,appBarScreenshotController:  ScreenshotController,mainActivity:  MainActivity,toast: MutableState<Boolean>,bitmapDelegate: MutableState<Bitmap?>) -> Unit = {coroutineScope, appBarScreenshotController,mainActivity, toast,bitmapDelegate ->
    coroutineScope.launch {
        bitmapDelegate.value = appBarScreenshotController.captureToBitmap().getOrNull()
        bitmapDelegate.value?.let { saveMediaToStorage(it, mainActivity, toast) }
    }
}
/**
 * Has the same reset body, used by the branch that skips the permission check.
 */
private val hideButtonAfterDelay3: (buttonHider: AtomicReference<MutableState<Boolean>?>) -> Unit = {buttonHider ->
    buttonHider.get()!!.value = false
}
/**
 * Does the same capture-then-save, used by the branch that skips the permission check.
 */
private val saveScreenshotAfterDelay3: (coroutineScope: CoroutineScope ,appBarScreenshotController:  ScreenshotController,mainActivity:  MainActivity,toast: MutableState<Boolean>,bitmapDelegate: MutableState<Bitmap?>) -> Unit = {coroutineScope, appBarScreenshotController,mainActivity, toast,bitmapDelegate ->
    coroutineScope.launch {
        bitmapDelegate.value = appBarScreenshotController.captureToBitmap().getOrNull()
        bitmapDelegate.value?.let { saveMediaToStorage(it, mainActivity, toast) }
    }
}
