/*
 * Draws a black card with rounded corners. A white-tinted close icon sits in the top-right corner,
 * and a fixed-height column below it hosts an Android view. The shared videoplay state is passed
 * to the close handler. That handler is remembered per state instance, so recomposition reuses it
 * rather than building a new one. The hosted view comes from a factory object, and a
 * DisposableEffect keyed on Unit goes with it, so the effect's setup runs only once while the card
 * stays composed.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.sky.malayalambible.R

/**
 * The videoplay state is held by this class only to be forwarded to the close handler; invoke()
 * draws the card on each recomposition.
 */
class MenuScreenHomeMenuscreenHomeClosure5x1(private val videoplay: MutableState<String>) {
    @Composable
    operator fun invoke() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(3.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = Color.Black
        ) {
            // TopEnd alignment with top and end padding keeps the close icon 10dp in from the
            // card's top-right corner.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, end = 10.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopEnd
            ) {
                // Close button for the video player card
                val onClose = remember(videoplay) { MenuScreenHomeMenuscreenHomeClosure5x1x1x1x1x1(videoplay) }
                // The tint turns the icon white so it stays visible on the black card background.
                Image(
                    painterResource(R.drawable.closecircle),
                    contentDescription = "Subscription Icon",
                    modifier = Modifier
                        .rotate(45f)
                        .size(utils.size25.dp)
                        .clickable(onClick = onClose),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            // The fixed height from utils.videoplayerheight keeps the hosted view from resizing
            // the card. Centered arrangement places the view in the middle of that space.
            Column(
                modifier = Modifier
                    .padding(
                        start = utils.size10Padding.dp,
                        end = utils.size10Padding.dp,
                        bottom = utils.size10Padding.dp,
                        top = 16.dp
                    )
                    .fillMaxWidth()
                    .height(utils.videoplayerheight.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // AndroidView calls the factory once, when the view is first created, and keeps
                // that same view across later recompositions.
                AndroidView(factory = MenuScreenHomeMenuscreenHomeClosure5x1x1x2x1)
                // Because the key is Unit, the effect starts on first composition and is not
                // restarted by recomposition. Its dispose callback runs only when the column
                // leaves composition.
                DisposableEffect(key1 = Unit, effect = MenuScreenHomeMenuscreenHomeClosure5x1x1x2x2)
            }
        }

    }
}
