/*
 * Draws the body of a storage-permission dialog: a bold heading, the permission message, then a
 * right-aligned green "allow" action. The caller owns the MutableState that shows the dialog; this
 * code only reads resources through the activity and writes false to that state. Tapping the
 * action hides the dialog, then sends the user to the system settings page for this app to grant
 * the permission. invoke is @Composable, so it can only run inside a composition.
 */
package com.sky.malayalambible.view.wallpaper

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
 * Because invoke is an operator with no arguments, an instance can be called as closure() inside
 * another composable's content.
 */
class WallfavSimpleAlertDialog2Closure2x1(activity: MainActivity, state: MutableState<Boolean>) {
    private val state = state
    private val activity = activity
    @Composable
    operator fun invoke() {
        Text(
            modifier = Modifier.padding(start = 20.dp,top = 10.dp),
            text = activity.resources.getString(R.string.info),
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(R.font.regular))
        )

        // An empty Spacer with 10.dp padding on every side takes up 20.dp in each direction.
        Spacer(modifier = androidx.compose.ui.Modifier.padding(10.dp))

        Text(

            modifier = Modifier.padding(start = 20.dp,top = 40.dp, end = 10.dp) ,
            text = activity.resources.getString(R.string.storage_permission),
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular))
        )
        // With 20.dp padding on every side this Spacer takes up 40.dp, separating the message from
        // the action.
        Spacer(modifier = androidx.compose.ui.Modifier.padding(20.dp))
        Column(modifier = Modifier, verticalArrangement = Arrangement.Bottom,horizontalAlignment = Alignment.End) {

            // Tapping "allow" closes the dialog and opens this app's system settings page
            Text(  text = activity.resources.getString(R.string.allow), textAlign = TextAlign.End, fontSize = getNonScaledSp(
                utils.default_fontSize), color =Color.Green,modifier = Modifier
                .padding(end = 15.dp,bottom = 10.dp)
                .clickable {
                    // The flag is cleared before launching, so the dialog is already dismissed
                    // when the user comes back from settings.
                    state.value = false
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The "package" scheme gives a URI of the form package:<this app's package
                        // name>, which selects this app's details page.
                        data = Uri.fromParts("package", activity.packageName, null)
                    }
                    activity.startActivity(intent)
                },
                fontFamily = FontFamily(Font(R.font.regular)))
        }
    }
}
