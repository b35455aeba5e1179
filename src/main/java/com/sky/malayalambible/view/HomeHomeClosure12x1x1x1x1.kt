/*
 * Draws the title bar for the current book as a full-width white row. The row centres the bold
 * title and puts a close icon at its right edge. The title text and font come from `MutableState`
 * values held in `AtomicReference`s and are read during composition, so the bar recomposes when
 * they change. Tapping the icon runs a handler built from the shared `counter` state.
 */
package com.sky.malayalambible.view

import android.graphics.Color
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
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import java.util.concurrent.atomic.AtomicReference

/**
 * Each reference must already hold a state before `invoke` runs, because every read uses `!!` and
 * would throw `NullPointerException` on null.
 */
internal class HomeHomeClosure12x1x1x1x1(private val bookTitle: AtomicReference<MutableState<String>?>, private val fonterFamily: AtomicReference<MutableState<FontFamily>?>, private val mainActivity: MainActivity, private val counter: AtomicReference<MutableState<Boolean>?>) {
    @Composable
    operator fun invoke() {
        // `Box` overlays its children, so the title and the icon share the same row and only their
        // alignments separate them.
        Box(Modifier.fillMaxWidth()
            .background(ComposeColor(Color.parseColor("#FFFFFF")))) {
            // Filling the whole box and using `TextAlign.Center` centres the title across the full
            // width, so it stays centred whatever the icon's size.
            Text(
                text = bookTitle.get()!!.value,
                modifier = Modifier.fillMaxSize()
                    .align(Alignment.CenterStart).padding(top = 12.dp),
                color = ComposeColor.Black,
                // Larger title on tablets
                fontSize = if (utils.isTabDevice(mainActivity)) 25.nonScaledSp else 20.nonScaledSp,
                fontWeight = FontWeight.Bold,
                fontFamily = fonterFamily.get()!!.value,
                textAlign = TextAlign.Center)
            // The close drawable is turned 45 degrees, sized from `utils.size25` and pinned to the
            // end edge over the title.
            Icon(
                painterResource(R.drawable.closecircle),
                "arrow Down",
                Modifier.padding(5.dp)
                    .rotate(45F)
                    .size(utils.size25.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = HomeHomeClosure12x1x1x1x1x1x1(counter)),
                ComposeColor.Black)
        }
    }
}
