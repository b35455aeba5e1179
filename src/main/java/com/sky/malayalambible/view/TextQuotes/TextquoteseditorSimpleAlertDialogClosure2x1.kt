/*
 * Draws the body of an information dialog: a bold title, a description and a green allow link at
 * the right. Tapping the link closes the dialog through the shared openDialog state. It then opens
 * the system's application details settings for this app, using mainActivity to supply the package
 * name and start the intent. Since invoke is composable, it can only be called from within a
 * composition.
 */
package com.sky.malayalambible.view.TextQuotes

import android.content.Intent
import android.net.Uri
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

class TextquoteseditorSimpleAlertDialogClosure2x1(
    private val openDialog: MutableState<Boolean>,
    private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.label_info),
            modifier = Modifier.padding(start = 20.dp, top = 10.dp),
            fontSize = utils.default_fontSize.nonScaledSp,
            fontWeight = FontWeight.Black
        )
        // A Spacer sized only by padding: 10.dp on every side makes a 20.dp gap.
        Spacer(modifier = Modifier.padding(10.dp))
        Text(
            text = stringResource(R.string.label_info_dec),
            modifier = Modifier.padding(start = 20.dp, top = 40.dp, end = 10.dp),
            fontSize = utils.default_fontSize.nonScaledSp
        )
        // 20.dp padding on each side makes a 40.dp gap before the link.
        Spacer(modifier = Modifier.padding(20.dp))
        // Bottom arrangement and End alignment push the link to the lower right of the column.
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = stringResource(R.string.label_allow),
                modifier = Modifier
                    .padding(end = 15.dp, bottom = 10.dp)
                    .clickable {
                        // The dialog is dismissed before leaving, so it is already closed when the
                        // user comes back from settings.
                        openDialog.value = false
                        // Opens this app's details page in the system settings.
                        val intent = Intent()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        // The package-scheme URI carrying this app's package name tells settings
                        // which app's details page to show.
                        intent.data = Uri.fromParts("package", mainActivity.packageName, null)
                        mainActivity.startActivity(intent)
                    },
                color = Color.Green,
                fontSize = utils.default_fontSize.nonScaledSp,
                textAlign = TextAlign.End
            )
        }
    }
}
