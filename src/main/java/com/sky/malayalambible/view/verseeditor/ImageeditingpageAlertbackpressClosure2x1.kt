/*
 * Renders the body of a back-press confirmation dialog as a composable: a centered column holds
 * the localized alert message above a row with an outlined "No" button and a filled "Yes" button.
 * Callers build it with the shared context holder, the dialog's visibility state, a status bar
 * colour and the navigation controller, then call it like a function during composition. The "No"
 * handler is built from the visibility state and remembered. The "Yes" handler is built from the
 * navigation controller and is created again on every composition.
 */
package com.sky.malayalambible.view.verseeditor

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds only constructor values; each invoke call reads them and keeps no state of its own between
 * compositions.
 */
internal class ImageeditingpageAlertbackpressClosure2x1(private val context: AtomicReference<Context?>, private val alertBack: MutableState<Boolean>,
                            private val statusBarColor: Int, private val navController: NavController) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(9.dp, 0.dp, 9.dp, 0.dp)) {
            // The context holder must contain a non-null Context whenever this composes, or the
            // non-null assertion throws.
            Text(text = context.get()!!.resources.getString(R.string.alert),textAlign = TextAlign.Center, fontFamily = FontFamily(Font(R.font.regular)), fontSize = utils.default_fontSize.nonScaledSp)
            Row(verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly) {
                // Keyed on alertBack, remember returns the same handler instance until a different
                // state object is passed in.
                OutlinedButton(onClick = remember(alertBack) { ImageeditingpageAlertbackpressClosure2x1x1x1x1x1(alertBack) },
                        content = { Text(text = "No") })
                // An empty Spacer padded 20dp on every side takes 40dp by 40dp, so the buttons sit
                // 40dp apart.
                Spacer(modifier = Modifier.padding(20.dp))
                // statusBarColor is read as a packed ARGB Int by Color(Int), so the "Yes" button
                // matches the caller's bar colour.
                Button(onClick = ImageeditingpageAlertbackpressClosure2x1x1x1x2(navController), colors = ButtonDefaults.buttonColors(backgroundColor = Color(statusBarColor)), content = { Text(text = "Yes") })
            }
        }
    }
}
