/*
 * Draws the Material filled back-arrow icon tinted white, as a composable that takes no arguments
 * and is called like a function.
 */
package com.sky.malayalambible.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class ComposableSingletonsHomeKtClosure {
  @Composable
  operator fun invoke() {
    // A null description marks the icon as decorative, so accessibility services give it no label.
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = Color.White)
  }
}
