/*
 * Holds four text composables, each a white, centered Text sized with getNonScaledSp(20); lambda_3
 * and lambda_4 repeat lambda_1 and lambda_2 as separate instances.
 */
package com.sky.malayalambible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.sky.malayalambible.getNonScaledSp

// The "-" and "+" signs on the font size sheet's letter spacing (1, 2) and line height (3, 4) buttons.
object `ComposableSingletons$FontSizeKt` {
  /**
   * Created once with the object, so each read returns this same lambda; the glyph is its only
   * difference from lambda_2.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Text("-", textAlign = TextAlign.Center, color = Color.White, fontSize = getNonScaledSp(20))
  }

  internal val lambda_2: @Composable () -> Unit = {
    Text("+", textAlign = TextAlign.Center, color = Color.White, fontSize = getNonScaledSp(20))
  }

  internal val lambda_3: @Composable () -> Unit = {
    Text("-", textAlign = TextAlign.Center, color = Color.White, fontSize = getNonScaledSp(20))
  }

  internal val lambda_4: @Composable () -> Unit = {
    Text("+", textAlign = TextAlign.Center, color = Color.White, fontSize = getNonScaledSp(20))
  }
}
