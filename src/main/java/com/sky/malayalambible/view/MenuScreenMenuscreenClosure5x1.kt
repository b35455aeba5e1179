/*
 * Draws the body of a confirmation prompt as a centred column: a 50dp icon, a bold centred
 * question built from three string resources, and a row of two buttons. The constructor captures
 * the activity, a colour int and a shared reference to a Boolean state. invoke hands these to
 * separate handler and content objects for the two buttons.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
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

import java.util.concurrent.atomic.AtomicReference

/**
 * The closeapp reference is only passed on to the outlined button's click handler; this class
 * never reads or writes its value.
 */
class MenuScreenMenuscreenClosure5x1(
    private val mainActivity: MainActivity,
    private val statuebarColor: Int,
    private val closeapp: AtomicReference<MutableState<Boolean>?>
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.wrapContentHeight(), verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.CenterHorizontally) {
            // A Spacer with only padding has no content, so padding(10.dp) gives a 20dp square
            // gap; the later spacers give 16dp and 20dp.
            Spacer(modifier = Modifier.padding(10.dp))
            Image(painter = painterResource(id = R.drawable.playstoreicon), contentDescription = null, modifier = Modifier.size(50.dp))
            Spacer(modifier = Modifier.padding(8.dp))
            // Two parts come from the activity's resources and one from stringResource. They are
            // joined with single spaces and end with a question mark, so parts A, B and C give "A
            // B C?".
            val sureText = mainActivity.resources.getString(R.string.are_you_sure) + " " + stringResource(R.string.titlename) + " " +
                    mainActivity.resources.getString(R.string.app) + "?"
            Text(text = sureText, modifier = Modifier.fillMaxWidth().padding(start = 6.dp, end = 6.dp), color = Color.Black, fontSize = getNonScaledSp(14), fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)), textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.padding(10.dp))
            Row(modifier = Modifier.padding(7.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // This handler is built anew on every recomposition. The next line's handler is
                // remembered and reused until mainActivity changes.
                OutlinedButton(onClick = MenuScreenMenuscreenClosure5x1x1x1x1(closeapp), modifier = Modifier, content = MenuScreenMenuscreenClosure5x1x1x1x2(mainActivity))
                // Color(Int) reads statuebarColor as an ARGB value for the button background.
                Button(onClick = remember(mainActivity) { MenuScreenMenuscreenClosure5x1x1x1x3x1(mainActivity) }, modifier = Modifier, colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor)), content = MenuScreenMenuscreenClosure5x1x1x1x4(mainActivity))
            }
        }
    }
}
