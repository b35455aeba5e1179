/*
 * Lays out an alert body from top to bottom: an image chosen by app type, the alert text from
 * shared utils, then a full-width OK button tinted with the supplied color. Pressing OK writes
 * false into the caller's startAnimation state, and that caller decides what follows.
 */
package com.sky.malayalambible

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.view.utils

internal class MainActivityAlerttoastClosure1x2(
    private val statuebarColor: Int,
    private val startAnimation: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shows the jesus drawable only when utils.APPTYPE is 1; any other value shows
            // quranbookmark.
            Image(
                painter = painterResource(
                    id = if (utils.APPTYPE == 1) R.drawable.jesus else R.drawable.quranbookmark
                ),
                contentDescription = "",
                modifier = Modifier.padding(12.dp)
            )
            // Reads utils.ALERTCONTENT at composition time and sizes it from
            // utils.fontsizefortoppar through nonScaledSp.
            Text(
                text = utils.ALERTCONTENT,
                fontSize = utils.fontsizefortoppar.nonScaledSp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(
                    Font(R.font.regular)
                ),
                modifier = Modifier.padding(bottom = 7.dp)
            )

            // statuebarColor is a packed ARGB Int, so Color(Int) converts it directly.
            val buttoncolor = ButtonDefaults.buttonColors(
                backgroundColor = Color(statuebarColor)
            )
            // The click lambda is remembered with startAnimation as its key, so recompositions
            // reuse one instance until a different state object is passed in.
            Button(
                onClick = remember(startAnimation) { { startAnimation.value = false } },
                modifier = Modifier
                    .width(250.dp)
                    .padding(7.dp),
                colors = buttoncolor,
            ) {
                Text(text = "OK", color = Color.White)
            }
        }
    }
}
