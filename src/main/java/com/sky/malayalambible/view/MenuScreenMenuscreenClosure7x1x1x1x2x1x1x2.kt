/*
 * Draws one cell showing a number: a box inset by 3 dp and filled with the colour held in
 * colorChapterCount, with the number centred inside it.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

class MenuScreenMenuscreenClosure7x1x1x1x2x1x1x2(
    private val colorChapterCount: AtomicReference<Color?>,
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        // The colour is read from the shared reference on each composition; it must not be null,
        // or the !! throws.
        Box(
          modifier = Modifier
              .fillMaxSize()
              .padding(3.dp)
              .background(colorChapterCount.get()!!),
          contentAlignment = Alignment.TopStart
        ) {
            // index is zero-based, so index 0 shows "1" and index 4 shows "5".
            Text(
              (index + 1).toString(),
              modifier = Modifier.align(Alignment.Center),
              fontSize = getNonScaledSp(utils.textcontent),
              fontFamily = FontFamily(Font(R.font.regular))
            )
        }
      }
}
