/*
 * Draws the body of an info dialog: a title, a description and a green allow label at the bottom
 * right. Tapping the label sets the shared openDialog flag to false so the dialog hides, then
 * opens the system app-details settings screen for the activity's own package. All text uses the
 * shared default font size in non-scaled sp, so it ignores the user's font scaling.
 */
package com.sky.malayalambible.view.image

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils

internal class QuotesFavouriteSimpleAlertDialogimageClosure2x1(val openDialog: MutableState<Boolean>, val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        Text(stringResource(R.string.label_info), modifier = Modifier.padding(start = 20.dp, top = 10.dp), fontSize = utils.default_fontSize.nonScaledSp, fontWeight = FontWeight.Black)
        // These spacers only add empty space through their padding.
        Spacer(Modifier.padding(all = 10.dp))
        Text(stringResource(R.string.label_info_dec), modifier = Modifier.padding(start = 20.dp, top = 40.dp, end = 10.dp), fontSize = utils.default_fontSize.nonScaledSp)
        Spacer(Modifier.padding(all = 20.dp))
        // With local copies, the click lambda captures these values rather than the enclosing
        // instance.
        val openDialog = openDialog
        val mainActivity = mainActivity
        Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.End) {
            Text(
                stringResource(R.string.label_allow),
                modifier = Modifier.padding(end = 15.dp, bottom = 10.dp).clickable {
                    // Close the dialog and open this app's system settings page
                    openDialog.value = false
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A package-scheme URI built from this app's package name tells the settings
                    // screen which app's details to show.
                    val uri = Uri.fromParts("package", mainActivity.packageName, null)
                    intent.data = uri
                    // Started from an activity context, so no new-task flag is needed on the
                    // intent.
                    mainActivity.startActivity(intent)
                },
                color = Color.Green,
                fontSize = utils.default_fontSize.nonScaledSp,
                textAlign = TextAlign.End
            )
        }
    }

}
