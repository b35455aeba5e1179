/*
 * Draws the play drawable as a white icon, sized square to utils.icon density-independent pixels,
 * the same as ComposableSingletonsHomeKtClosure4.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R

internal class ComposableSingletonsHomeKtClosure18 {
  @Composable
  operator fun invoke() {
    // Modifier.size sets both width and height, so a utils.icon of 24 would give a 24 by 24 dp
    // icon, and the white tint replaces the drawable's own colors.
    Icon(painter = painterResource(R.drawable.play), contentDescription = "", modifier =
        Modifier.size(utils.icon.dp), tint = Color.White)
  }
}
