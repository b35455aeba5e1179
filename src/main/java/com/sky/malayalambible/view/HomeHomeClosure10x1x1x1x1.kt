/*
 * Draws a full-width white header whose bold title text is read from the shared bookTitle state
 * and whose rotated close icon runs a click handler built from the counter state. Both the title
 * and the font are read through AtomicReference holders, so each must already hold a state before
 * this composes, or the !! throws.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp

import java.util.concurrent.atomic.AtomicReference

// Title bar of the book sheet: book title on the left, close button on the right.
internal class HomeHomeClosure10x1x1x1x1(
    private val bookTitle: AtomicReference<MutableState<String>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val counter: AtomicReference<MutableState<Boolean>?>
) {
    /**
     * As an operator invoke, an instance can be called like a composable function, and reading the
     * MutableState values here makes it recompose whenever the title or the font changes.
     */
    @Composable
    operator fun invoke() {
        val modifier =
            Modifier.fillMaxWidth().background(Color(android.graphics.Color.parseColor("#FFFFFF")))
        val activity = mainActivity

        Box(modifier = modifier) {
            // The text fills the whole box, so TextAlign.Center centres the title across the full
            // width; devices that utils.isTabDevice reports as tablets get size 25 instead of 20.
            Text(
                text = bookTitle.get()!!.value,
                modifier = Modifier.fillMaxSize().align(Alignment.CenterStart).padding(top = 12.dp),
                textAlign = TextAlign.Center,
                color = Color.Black,
                fontSize = if (utils.isTabDevice(activity)) 25.nonScaledSp else 20.nonScaledSp,
                fontWeight = FontWeight.Bold,
                fontFamily = fonterFamily.get()!!.value
            )
            // The close icon is drawn rotated 45 degrees, and a new click handler wrapping counter
            // is created on each composition.
            Icon(
                painter = painterResource(id = R.drawable.closecircle),
                contentDescription = "arrow Down",
                modifier = Modifier.padding(5.dp).rotate(45f).size(utils.size25.dp).align(Alignment.CenterEnd)
                    .clickable(onClick = HomeHomeClosure10x1x1x1x1x1x1(counter)),
                tint = Color.Black
            )
        }
    }
}
