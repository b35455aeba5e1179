/*
 * Composes a full-width white column that centres one bold, shadowed category name, taken from
 * textresponse's data at a fixed index. Each composition reads the entry that is at that index at
 * that moment. The font size comes from utils.fontsizefortoppar through nonScaledSp.
 */
package com.sky.malayalambible.view.Image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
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
 * index must be a valid position in textresponse!!.data whenever invoke runs; a null textresponse
 * or an out-of-range index throws during composition.
 */
internal class ImagecategoryQuotesClosure1x2x2x8x1x1x2(private val index: Int) {
    @Composable
    operator fun invoke() {
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    Color.White
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // The shadow is black under black text, offset 1 pixel right and down, so it shows as
            // a slightly thickened edge rather than a separate shadow.
            val shadowOffset = Offset(1f, 1f)

            // The 5.dp start and end padding keeps the centred text off the column's edges when a
            // long name wraps.
            Text(
                text = textresponse!!.data[index].category_name,
                color = Color.Black,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                style = TextStyle(
                    fontSize = utils.fontsizefortoppar.nonScaledSp,
                    shadow = Shadow(
                        color = Color.Black,
                        offset = shadowOffset
                    ),
                )
            )

        }
    }
}
