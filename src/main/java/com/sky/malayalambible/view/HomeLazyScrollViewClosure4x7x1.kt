/*
 * Draws a layered screen in a Box anchored top-start: an optional image, a card whose content
 * comes from another invokable, and a bottom column holding a label and a button. The image reads
 * the flag held in adchanger during composition, and the card's content gets that same reference.
 * homeText is handed to the button's click handler.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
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
 * Both AtomicReference arguments must hold a non-null MutableState by the time invoke composes,
 * because they are unwrapped with !!; statusBarColor is an ARGB int that becomes the button
 * background.
 */
internal class HomeLazyScrollViewClosure4x7x1(private val adchanger: AtomicReference<MutableState<Boolean>?>, private val activity: MainActivity, private val statusBarColor: Int, private val homeText: AtomicReference<MutableState<Boolean>?>) {
    @Composable
    operator fun invoke() {
        Box(Modifier, contentAlignment = Alignment.TopStart) {
            // Reading the flag's value during composition subscribes this scope, so setting it to
            // true removes the image on the next recomposition; an empty reference throws here.
            if (!adchanger.get()!!.value) {
                // APPTYPE 2 picks one drawable and any other value picks the other; the image is
                // fixed at 400 by 380 dp and centred at the top.
                Image(painter = painterResource(if (utils.APPTYPE == 2) R.drawable.quranbookmark else R.drawable.copytext), contentDescription = "", modifier = Modifier.height(400.dp).width(380.dp).align(Alignment.TopCenter).padding(top = 10.dp))
            }
            // The 70 dp top padding places the card below the image's top edge; passing the same
            // adchanger reference makes both read one flag.
            Card(
                modifier = Modifier.padding(top = 70.dp),
                content = { HomeLazyScrollViewClosure4x7x1x1x1(activity, adchanger)() })
            // Aligned to the bottom centre of the Box, so the label and button are drawn over
            // whatever the image and card cover there.
            Column(Modifier.align(Alignment.BottomCenter)) {

                Text(
                    activity.resources.getString(R.string.label_copied_successfully),
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    modifier = Modifier.fillMaxWidth()
                )
                // A new click handler wrapping homeText is built on every recomposition.
                Button(
                    onClick = HomeLazyScrollViewClosure4x7x1x1x2x1(homeText),
                    modifier = Modifier.height(70.dp).fillMaxWidth().padding(10.dp),
                    content = { HomeLazyScrollViewClosure4x7x1x1x2x2(activity)(this) },
                    colors = ButtonDefaults.buttonColors(Color(statusBarColor))
                )
            }
        }
    }
}
