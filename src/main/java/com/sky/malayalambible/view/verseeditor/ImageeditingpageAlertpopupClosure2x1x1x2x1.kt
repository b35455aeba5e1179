/*
 * Runs as a click callback that saves a screenshot of the verse editor to storage, after first
 * dealing with the storage permission where the platform checks it at runtime. The flags hide and
 * hider are shared Compose state. A run sets hide to false and hider to true, then waits 500 ms
 * and captures through screenshotState. It passes the bitmap read back from utils to
 * saveMediaToStorage1 along with alertpopup, and at 3000 ms it sets hide back to true and hider to
 * false. When the permission is missing, it either raises alertr for a rationale or requests the
 * permission, and that call captures nothing.
 */
package com.sky.malayalambible.view.verseeditor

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
import com.sky.malayalambible.view.TextQuotes.saveMediaToStorage1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit, so an instance can be passed wherever a no-argument callback is expected;
 * each invocation reads the permission state again.
 */
internal class ImageeditingpageAlertpopupClosure2x1x1x2x1(private val hide: MutableState<Boolean>,
                                  private val mainActivity: MainActivity, private val alertr: MutableState<Boolean>, private val hider: MutableState<Boolean>, private val coroutineScope: CoroutineScope, private val screenshotState: ScreenshotState, private val alertpopup: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {

        handlePermissionAndCapture()
    }

    private fun handlePermissionAndCapture() {
        // Cleared first on every path, including the rationale and permission-request paths, which
        // schedule no restore, so hide stays false there.
        hide.value = false

        // Between API 23 and 32, WRITE_EXTERNAL_STORAGE is checked at runtime. From API 33 on, and
        // below 23, the else branch captures without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_DENIED
            ) {
                // True when the user has refused the permission before without choosing not to be
                // asked again. In that case only alertr is raised, so the UI can explain why the
                // permission is needed.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    alertr.value = true
                } else {
                    if (ActivityCompat.checkSelfPermission(
                            mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        == PackageManager.PERMISSION_GRANTED
                    )
                    {

                        hide.value = false
                        hider.value = true

                        Handler(Looper.getMainLooper()).postDelayed({
                            coroutineScope.launch {
                                screenshotState.capture() // Capture the screenshot of the main bitmap
                                val screenShortbitmap = utils.screenShortbitmap
                                if (screenShortbitmap != null) {
                                    saveMediaToStorage1(
                                        bitmap = screenShortbitmap,
                                        mainActivity,
                                        alertpopup
                                    )
                                }
                            }
                        }, 500)

                        Handler(Looper.getMainLooper()).postDelayed({
                            coroutineScope.launch {
                                hide.value = true
                                hider.value = false
                            }
                        }, 3000)

                    } else {
                        // The user's answer reaches the activity's permission-result callback
                        // tagged with REQUEST_CODE; this call itself does not capture.
                        ActivityCompat.requestPermissions(
                            mainActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE
                        )
                    }
                }
            } else {
                if (ActivityCompat.checkSelfPermission(
                        mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    hide.value = false
                    hider.value = true

                    // The 500 ms delay lets Compose apply the hide and hider change before the
                    // capture runs inside coroutineScope. The bitmap is then read from utils, and
                    // if it is null nothing is saved.
                    Handler(Looper.getMainLooper()).postDelayed({
                        coroutineScope.launch {
                            screenshotState.capture() // Capture the screenshot of the main bitmap
                            val screenShortbitmap = utils.screenShortbitmap
                            if (screenShortbitmap != null) {
                                saveMediaToStorage1(
                                    bitmap = screenShortbitmap,
                                    mainActivity,
                                    alertpopup
                                )
                            }
                        }
                    }, 500)


                    // Restores the flags 3000 ms after the click, whether or not the capture and
                    // save have finished by then.
                    Handler(Looper.getMainLooper()).postDelayed({
                        coroutineScope.launch {
                            hide.value = true
                            hider.value = false
                        }
                    }, 3000)

                    // Shown immediately, before the delayed capture runs.
                    utils.ToastMessage(
                        mainActivity, mainActivity.resources.getString(R.string.label_loading)
                    )

                } else {
                    ActivityCompat.requestPermissions(
                        mainActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE
                    )
                }
            }
        } else {
            hide.value = false
            hider.value = true

            // Same sequence as the granted branch above: capture and save at 500 ms, flags
            // restored at 3000 ms, toast shown straight away.
            Handler(Looper.getMainLooper()).postDelayed({
                coroutineScope.launch {
                    screenshotState.capture() // Capture the screenshot of the main bitmap
                    val screenShortbitmap = utils.screenShortbitmap
                    if (screenShortbitmap != null) {
                        saveMediaToStorage1(
                            bitmap = screenShortbitmap,
                            mainActivity,
                            alertpopup
                        )
                    }
                }
            }, 500)

            Handler(Looper.getMainLooper()).postDelayed({
                coroutineScope.launch {
                    hide.value = true
                    hider.value = false
                }
            }, 3000)

            utils.ToastMessage(
                mainActivity, mainActivity.resources.getString(R.string.label_loading)
            )

        }
    }
}
