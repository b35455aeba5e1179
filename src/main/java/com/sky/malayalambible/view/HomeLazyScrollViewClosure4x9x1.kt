/*
 * Draws a bookmark alert panel: an optional bookmark picture, a card whose body comes from another
 * closure that shares the ad flag, and a bottom column with the alert text and a button. Both
 * AtomicReference holders are read with !!, so they must hold a state before this is composed or
 * drawing throws. The button's click handler receives the bookmarkAlert holder, and its label
 * comes from a closure built with the activity.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp

import java.util.concurrent.atomic.AtomicReference

internal class HomeLazyScrollViewClosure4x9x1(
    private val adChanger: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val statusBarColor: Int,
    private val bookmarkAlert: AtomicReference<MutableState<Boolean>?>
) {
    @Composable
    operator fun invoke() {
        // A Box stacks its children, so the card and the bottom column are drawn over the picture
        // rather than below it.
        Box {
            // The bookmark image is only shown while the ad flag is off
            if (!adChanger.get()!!.value) {
                // A utils.APPTYPE of 2 selects the alternate drawable; any other value uses the
                // default bookmark image.
                Image(
                    painterResource(if (utils.APPTYPE == 2) R.drawable.quranbookmark else R.drawable.bookmarker),
                    "",
                    Modifier.height(400.dp).width(380.dp)
                )
            }
            // The 70 dp top padding lowers the card so the upper part of the picture stays visible
            // above it.
            Card(
                Modifier.padding(top = 70.dp),
                content = { HomeLazyScrollViewClosure4x9x1x1x1(mainActivity, adChanger)() }
            )
            // Aligning the column to BottomCenter pins the text and button to the bottom of the
            // Box, whatever the height of the card.
            Column(Modifier.align(Alignment.BottomCenter)) {
                Text(
                    text = utils.ALERTCONTENT,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = utils.fontsizefortoppar.nonScaledSp,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center
                )
                // Color(Int) reads statusBarColor as a packed ARGB value. Because padding is
                // applied after height, the 10 dp inset falls inside the 70 dp height.
                Button(
                    onClick = HomeLazyScrollViewClosure4x9x1x1x2x1(bookmarkAlert),
                    modifier = Modifier.height(70.dp).fillMaxWidth().padding(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(statusBarColor)),
                    content = { HomeLazyScrollViewClosure4x9x1x1x2x2(mainActivity)(this) }
                )
            }
        }
    }
}
