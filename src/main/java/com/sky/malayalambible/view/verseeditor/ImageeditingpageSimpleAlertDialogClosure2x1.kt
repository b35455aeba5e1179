/*
 * Draws the body of an information dialog: a title, a description and a green Allow link placed at
 * the end of its column. Tapping Allow hides the dialog through the shared openDialog state. It
 * then opens the system settings screen for this app, which is found by the activity's package
 * name. All the text uses the regular font and utils.default_fontSize passed through
 * getNonScaledSp.
 */
package com.sky.malayalambible.view.verseeditor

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils

/**
 * Takes the dialog's visibility state, and the activity that supplies the package name and starts
 * the settings screen.
 */
internal class ImageeditingpageSimpleAlertDialogClosure2x1(private val openDialog : MutableState<Boolean>,private  val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = R.string.label_info),
            modifier = Modifier.padding(start = 20.dp, top = 10.dp),
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(R.font.regular))
        )
        // This spacer has padding but no size, so 10.dp on each side makes a 20.dp gap, and the
        // 20.dp one further down makes a 40.dp gap.
        Spacer(modifier = Modifier.padding(10.dp))
        Text(
            text = stringResource(id = R.string.label_info_dec), modifier = Modifier.padding(
                start = 20.dp, top = 40.dp, end = 10.dp
            ), fontSize = getNonScaledSp(utils.default_fontSize),fontFamily = FontFamily(Font(R.font.regular))
        )
        Spacer(modifier = Modifier.padding(20.dp))
        // The column has no width modifier, so End alignment acts only within the column's own
        // measured width.
        Column(
            Modifier, verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End
        ) {
            // The click lambda is remembered with openDialog and mainActivity as keys, so it is
            // rebuilt only when one of them changes.
            Text(
                text = stringResource(id = R.string.label_allow),
                modifier = Modifier
                    .padding(end = 15.dp, bottom = 10.dp)
                    .clickable(
                        onClick = remember(openDialog, mainActivity) {
                            {
                                // Close the dialog and open this app's system settings page
                                openDialog.value = false
                                // The intent gets the app-details settings action and a "package"
                                // URI with the app's package name as its scheme-specific part and
                                // no fragment.
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.fromParts("package", mainActivity.getPackageName(), null)
                                intent.data = uri
                                // openDialog is already false when the activity starts, so the
                                // dialog is marked hidden before the settings screen appears.
                                mainActivity.startActivity(intent)
                            }
                        }),
                color = Color.Green,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.End
            )
        }
    }
}
