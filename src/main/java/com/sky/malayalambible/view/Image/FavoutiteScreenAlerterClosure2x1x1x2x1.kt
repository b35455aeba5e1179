/*
 * Click handler that saves a screenshot of one favourite. It records the chosen index, then on
 * Android 6 to 12 gates the save behind the write-storage permission, while other versions save at
 * once. The save sequence hides the buttons, captures after 500 ms, writes the bitmap with
 * saveMediaToStorage1, and restores the flags after 3000 ms.
 */
package com.sky.malayalambible.view.image

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.REQUEST_CODE
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.TextQuotes.saveMediaToStorage1
import com.sky.malayalambible.view.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All the Compose state the click touches is held here, so each invoke reads and writes the same
 * shared flags.
 */
internal class FavoutiteScreenAlerterClosure2x1x1x2x1(private val selectedindex: MutableState<Int>, private val index: Int, private val mainActivity: MainActivity,
                       private val alertr: MutableState<Boolean>,private val buttonHider: MutableState<Boolean>,
                       private val hider: MutableState<Boolean>, private val coroutineScope: CoroutineScope,
                       private val screenshotState: ScreenshotState, private val toast: MutableState<Boolean>): () -> Unit {

 override fun invoke() {

     // This is set before any branch, so the selected index updates even when a rationale or
     // permission request stops the save.
     selectedindex.value=index
     // Only API 23 through 32 check the runtime WRITE_EXTERNAL_STORAGE grant here; below 23 or
     // from 33 up, the check is skipped entirely.
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
         val checkSelfPermissionStorage = ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
         if (checkSelfPermissionStorage == PackageManager.PERMISSION_DENIED) {
             if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                 // The user refused before, so this only raises the flag for the UI to explain why
                 // access is needed, and makes no request.
                 alertr.value=true
             } else {
                 if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                     buttonHider.value=false
                     hider.value=true
                     val handler = Handler(Looper.getMainLooper())
                     handler.postDelayed({
                         coroutineScope.launch {
                             screenshotState.capture()
                             val screenShortbitmap = utils.screenShortbitmap
                             if (screenShortbitmap != null) {
                                 saveMediaToStorage1(screenShortbitmap,mainActivity,toast)

                             }
                         }

                     }, 500)
                     val handler1 = Handler(Looper.getMainLooper())
                     handler1.postDelayed({
                         coroutineScope.launch {
                             buttonHider.value=true
                             hider.value=false
                         }
                     }, 3000)

                 } else {
                     // With no rationale to show, the system dialog is requested, and the result
                     // comes back to the activity under REQUEST_CODE.
                     ActivityCompat.requestPermissions(mainActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE);
                 }
             }
         } else if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                 // Once access is granted, the buttons are hidden and hider is raised before the
                 // delayed capture, so both flags are in place when the screenshot is taken.
                 buttonHider.value=false
                 hider.value=true
                 val handler = Handler(Looper.getMainLooper())
                 // The 500 ms delay gives the UI time to recompose with the hidden buttons before
                 // capture runs inside a coroutine.
                 handler.postDelayed({
                     coroutineScope.launch {
                         screenshotState.capture()
                         val screenShortbitmap = utils.screenShortbitmap
                         // If the capture left no bitmap in utils, nothing is saved.
                         if (screenShortbitmap != null) {
                             saveMediaToStorage1(screenShortbitmap,mainActivity,toast)

                         }
                     }

                 }, 500)
                 val handler1 = Handler(Looper.getMainLooper())
                 // The restore runs on its own timer, whether or not the capture has finished;
                 // capture starts at 500 ms, so it has about 2.5 s before the flags revert at 3000
                 // ms.
                 handler1.postDelayed({
                     coroutineScope.launch {
                         buttonHider.value=true
                         hider.value=false
                     }
                 }, 3000)
                 // The loading toast appears at once, before the delayed capture starts.
                 utils.ToastMessage(mainActivity,mainActivity.resources.getString(R.string.label_loading))
         } else {
             // This branch runs when the permission is neither denied nor granted, and it requests
             // the permission with REQUEST_CODE.
             ActivityCompat.requestPermissions(mainActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE);
         }
     } else {
         // Below API 23 or from API 33 up, the same hide, capture and restore sequence runs with
         // no permission check.
         buttonHider.value=false
         hider.value=true
         val handler = Handler(Looper.getMainLooper())
         handler.postDelayed({
             coroutineScope.launch {
                 screenshotState.capture()
                 val screenShortbitmap = utils.screenShortbitmap
                 if (screenShortbitmap != null) {
                     saveMediaToStorage1(screenShortbitmap,mainActivity,toast)

                 }
             }

         }, 500)
         val handler1 = Handler(Looper.getMainLooper())
         handler1.postDelayed({
             coroutineScope.launch {
                 buttonHider.value=true
                 hider.value=false
             }
         }, 3000)
         utils.ToastMessage(mainActivity,mainActivity.resources.getString(R.string.label_loading))
     }

}
}
