/*
 * Draws a leave-the-app confirmation: an icon, a question line built from string resources, and a
 * row with a No and a Yes button. The class is called like a composable function through its
 * invoke operator, so it must be invoked from within a composition. No writes false into the
 * closeApp state handed in by the caller. Yes closes the activity. The statusBarColor value is
 * reused as the Yes button's background.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

/**
 * Holds the activity used for resources and for closing, a packed ARGB color int, and a boolean
 * state it only ever sets to false.
 */
class HomeStatusContent(
    private val activity: MainActivity,
    private val statusBarColor: Int,
    private val closeApp: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.wrapContentHeight(),horizontalAlignment = Alignment.CenterHorizontally,verticalArrangement = Arrangement.SpaceEvenly
        ) {
            Spacer(modifier = Modifier.padding(10.dp))
            Image(modifier = Modifier.size(50.dp), painter = painterResource(R.drawable.playstoreicon), contentDescription = null)
            Spacer(modifier = Modifier.padding(8.dp))
            // Joins four pieces with single spaces and appends a question mark, giving
            // "<are_you_sure> <titlename> <app>?"; the title comes from stringResource while the
            // other parts are read directly from the activity's resources.
            val string = activity.resources.getString(R.string.are_you_sure) + " " + stringResource(R.string.titlename) + " " + activity.resources.getString(R.string.app) + "?"
            Text(
                string,
                modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp),
                color = Color.Black,
                fontSize = 14.nonScaledSp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.padding(10.dp))
            // SpaceEvenly spreads the two buttons across the full width with equal gaps before,
            // between and after them.
            Row(
                modifier = Modifier.padding(7.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top
            ) {
                // Dismisses the exit dialog
                OutlinedButton(onClick = { closeApp.value = false }) {
                    Text(activity.resources.getString(R.string.no), fontFamily = FontFamily(Font(R.font.regular)),
                        color = Color.LightGray,
                        fontSize = utils.default_fontSize.nonScaledSp,
                    )
                }
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity; finish is then also called on the activity itself.
                // Color(statusBarColor) reads the Int as packed ARGB, so a value such as
                // 0xFF2196F3.toInt() gives an opaque blue.
                Button(
                    onClick = { activity.finishAffinity()
                        activity.finish()},colors = ButtonDefaults.buttonColors(Color(statusBarColor))
                ) {
                    Text(
                        activity.resources.getString(R.string.yes),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        color = Color.White,
                        fontSize = utils.default_fontSize.nonScaledSp,
                        fontWeight = FontWeight.ExtraBold,
                    )
                }
            }
        }
    }
}
