/*
 * Draws the check drawable as a white-tinted icon at Icon's default size.
 */
package com.sky.malayalambible.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.sky.malayalambible.R

internal class ComposableSingletonsHomeKtClosure14 {
  @Composable
  operator fun invoke() {
    // An empty description, unlike null, still attaches a content-description semantics entry to
    // the icon.
    Icon(painter = painterResource(R.drawable.check), contentDescription = "",
        tint = Color.White)
  }
}
