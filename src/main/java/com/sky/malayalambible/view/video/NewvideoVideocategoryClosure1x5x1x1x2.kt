/*
 * Draws one video category tile: a full-size white Column holding a Box that stacks a stretched
 * background drawable under the category name read from videoresponse.data[index].
 */
package com.sky.malayalambible.view.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils

/**
 * Not a function type itself, but its operator invoke lets callers write tile() inside a
 * composable scope.
 */
internal class NewvideoVideocategoryClosure1x5x1x1x2(
    private val index: Int
) {

    /**
     * Reads videoresponse on every recomposition; a null response throws at !! and an index
     * outside data throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke() {
        // Fills the incoming constraints with white, so any area the image leaves uncovered stays
        // white; centring applies to the single Box child.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box draws children in order, so the image is painted first and the text lands on
            // top, positioned by align(Alignment.Center).
            Box(modifier = Modifier.fillMaxSize()) {
                // FillBounds stretches the drawable to the Image bounds without keeping its aspect
                // ratio; the empty description gives no spoken label.
                Image(
                    painter = painterResource(R.drawable.ic_vignesh_kumar),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
                // Category title centred over the background image
                Text(
                    text = videoresponse!!.data[index].category_name,
                    modifier = Modifier
                        .padding(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 0.dp)
                        .align(Alignment.Center),
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = utils.fontsizefortoppar.nonScaledSp,
                        shadow = Shadow(color = Color.White, offset = Offset(1.0f, 1.0f))
                    )
                )
            }
        }
    }
}
