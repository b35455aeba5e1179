/*
 * Composable label that shows the changebook string resource in white.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R

/** Label of the change-book button. */
internal class HomeHomeClosure10x1x2x2(private val mainActivity: MainActivity) {
  @Composable
  operator fun invoke(p1: RowScope) {
    // The text is looked up through the activity's resources each time the label composes, so it
    // follows the current locale.
    Text(text = mainActivity.getResources().getString(R.string.changebook), color = Color.White)
  }
}
