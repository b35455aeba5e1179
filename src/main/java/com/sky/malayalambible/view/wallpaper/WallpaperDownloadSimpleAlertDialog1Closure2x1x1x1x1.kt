/*
 * Dialog action that first clears the shared open flag and then opens the system app-details
 * settings screen for this app.
 */
package com.sky.malayalambible.view.wallpaper

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity

internal class WallpaperDownloadSimpleAlertDialog1Closure2x1x1x1x1(private val openDialog: MutableState<Boolean>,
    private val mainActivity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Writing false to this state makes every composable that reads openDialog recompose with
        // the dialog flag off.
        this.openDialog.value = false
        // Open this app's system settings page
        val settingsIntent = Intent()
        settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        // The package URI built from this activity's package name tells the settings screen which
        // app's details to show.
        settingsIntent.setData(Uri.fromParts("package", this.mainActivity.getPackageName(), null))
        this.mainActivity.startActivity(settingsIntent)
    }
}
