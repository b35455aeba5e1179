package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeKtClosure12 : @Composable RowScope.() -> Unit {
  @Composable
  override fun invoke(rowScope: RowScope) {
    Text(text = "Close")
  }
}
