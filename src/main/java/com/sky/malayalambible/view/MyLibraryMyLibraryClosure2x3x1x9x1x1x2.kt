/*
 * Supplies the inner content of a row-scoped slot: a nested Row shows a refresh icon next to a
 * label, both tinted with the theme value fer, and the label is looked up from mainActivity
 * resources on each composition.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.ui.theme.fer

// Retry button content: refresh icon followed by the retry label
internal class MyLibraryMyLibraryClosure2x3x1x9x1x1x2(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Row(modifier = Modifier) {
            // The 4 dp end padding separates the icon from the label.
            Icon(
                painter = painterResource(R.drawable.refresh),
                contentDescription = "",
                modifier = Modifier.padding(end = 4.dp),
                tint = fer
            )
            // The size is passed through getNonScaledSp with utils.default_fontSize instead of a
            // plain sp value.
            Text(
                text = mainActivity.resources.getString(R.string.feedbace_Retry),
                color = fer,
                fontSize = getNonScaledSp(utils.default_fontSize)
            )
        }
    }
}
