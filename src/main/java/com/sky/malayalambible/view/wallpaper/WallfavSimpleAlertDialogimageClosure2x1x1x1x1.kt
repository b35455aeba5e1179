/*
 * Does the same job as a plain no-argument callback: it hides the dialog by clearing the shared
 * flag, then opens this app's details page in system settings.
 */
package com.sky.malayalambible.view.wallpaper

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity

// Closes the dialog and opens this app's system settings page
class WallfavSimpleAlertDialogimageClosure2x1x1x1x1(
    private val openDialog: MutableState<Boolean>,
    private val mainActivity: MainActivity
) : () -> Unit {

    override fun invoke() {
        openDialog.value = false
        val intent = Intent()
        // This literal is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", mainActivity.packageName, null)
        mainActivity.startActivity(intent)
    }
}
