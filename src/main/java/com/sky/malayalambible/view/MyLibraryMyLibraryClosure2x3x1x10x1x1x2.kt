/*
 * Shows a Retry label as a row holding a refresh icon and then the localized retry string. Both
 * use the theme colour fer, and the text uses the default font size from utils converted with
 * nonScaledSp. Only the mainActivity resources are read.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.ui.theme.fer

internal class MyLibraryMyLibraryClosure2x3x1x10x1x1x2(
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        //Retry button
        Row(verticalAlignment = Alignment.Top) {
            Icon(
                painter = painterResource(R.drawable.refresh),
                contentDescription = "",
                modifier = Modifier.padding(end = 4.dp),
                tint = fer
            )
            Text(
                text = mainActivity.resources.getString(R.string.feedbace_Retry),
                color = fer,
                fontSize = utils.default_fontSize.nonScaledSp
            )
        }
    }
}
