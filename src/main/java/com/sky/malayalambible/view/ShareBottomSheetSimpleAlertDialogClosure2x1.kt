/*
 * Emits the body of a storage-permission notice: a bold info heading, an explanatory message and a
 * green allow action set at the end edge. The caller's openDialog state and interaction source are
 * shared with the dialog that hosts this content. Tapping allow first sets openDialog to false,
 * then opens the system application-details settings screen for this app, where the user can grant
 * the permission.
 */
package com.sky.malayalambible.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal class ShareBottomSheetSimpleAlertDialogClosure2x1(
    private val mainActivity: MainActivity,
    private val interactionSource: MutableInteractionSource,
    private val openDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = mainActivity.resources.getString(R.string.info),
            fontWeight = FontWeight.Black,
            modifier = Modifier.padding(
                start = Dp(20f),
                top = Dp(10f),
            ),
            fontSize = getNonScaledSp(utils.default_fontSize)
        )

        // A Spacer has no size of its own, so padding of 10 dp on every side gives it 20 dp in
        // each direction, making it a 20 dp gap.
        Spacer(modifier = Modifier.padding(Dp(10f)))

        Text(
            text = mainActivity.resources.getString(R.string.storage_permission),
            fontFamily = FontFamily(Font(R.font.regular)),
            fontSize = getNonScaledSp(utils.default_fontSize),
            modifier = Modifier.padding(
                top = Dp(40f),
                start = Dp(20f),
                end = Dp(10f)
            )
        )

        // In the same way, 20 dp padding on each side makes a 40 dp gap before the allow action.
        Spacer(modifier = Modifier.padding(Dp(20f)))

        Column(
            Modifier,
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End
        ) {
            // clickable gets the caller's interactionSource and a null indication, so a tap shows
            // no ripple.
            Text(
                text = mainActivity.resources.getString(R.string.allow),
                textAlign = TextAlign.End,
                color = Color.Green,
                fontFamily = FontFamily(Font(R.font.regular)),
                fontSize = getNonScaledSp(utils.default_fontSize),
                modifier = Modifier
                    .padding(end = Dp(15f), bottom = Dp(10f))
                    .clickable(
                        interactionSource = interactionSource,
                        null
                    ) {
                        // Close the dialog and open this app's system settings page
                        openDialog.value = false
                        // openDialog is cleared before the intent is built, so the dialog is asked
                        // to hide even if starting the settings screen fails.
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package: URI built from this app's package name tells the
                        // details-settings action which app's page to show.
                        val uri = Uri.fromParts("package", mainActivity.packageName, null)
                        intent.data = uri
                        // Starting from the activity itself means the intent needs no new-task
                        // flag.
                        mainActivity.startActivity(intent)
                    },
            )
        }
    }
}
