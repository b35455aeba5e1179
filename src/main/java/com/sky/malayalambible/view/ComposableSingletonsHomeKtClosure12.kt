/*
 * Shows the fixed label Close as text with default color and size inside a row scope.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class ComposableSingletonsHomeKtClosure12 {
  @Composable
  operator fun invoke(rowScope: RowScope) {
    // The text is hard-coded rather than loaded from resources, so it does not change with the
    // device language.
    Text(text = "Close")
  }
}
