/*
 * Composable label for a Row slot that shows the mark_as_read string in white, sized by
 * getNonScaledSp(utils.textcontent) and set in the current fonterFamily; the RowScope argument is
 * not used.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal class HomeLazyScrollViewClosure4x2x2x1x1x1x3(
   private val mainActivity: MainActivity,
  private val fonterFamily: MutableState<FontFamily>
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        // Reading fonterFamily.value during composition makes this label recompose whenever the
        // font state changes.
        Text(text=mainActivity.resources.getString(R.string.mark_as_read),
            color=Color.White,
            fontSize=getNonScaledSp(utils.textcontent),
            fontFamily=fonterFamily.value)

    }
}
