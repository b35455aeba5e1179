/*
 * Shows the dismiss string resource as white text inside a row scope. Its size comes from
 * utils.font passed through getNonScaledSp, not from a fixed number.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal class ComposableSingletonsHomeKtClosure13 {
  @Composable
  operator fun invoke(rowScope: RowScope) {
    Text(text = stringResource(R.string.dismiss), color = Color.White, fontSize
        = getNonScaledSp(utils.font))
  }
}
