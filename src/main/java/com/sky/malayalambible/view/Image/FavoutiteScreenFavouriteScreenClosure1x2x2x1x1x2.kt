/*
 * Returns row content for a retry control: a refresh icon, then the retry string from the
 * activity's resources, both tinted with fer.
 */
package com.sky.malayalambible.view.image

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.R
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.utils

internal fun FavoutiteScreenFavouriteScreenClosure1x2x2x1x1x2(mainActivity: MainActivity): @Composable() RowScope.() -> Unit {
    return {
        // The inner Row groups icon and text, so the caller's RowScope lays them out as one child.
        Row {
            // The end padding of 4 dp keeps a gap between the icon and the label.
            Icon(
                painter = painterResource(id = R.drawable.refresh),
                contentDescription = "",
                tint = fer, modifier = Modifier.padding(end = 4.dp)
            )
            // The size goes through getNonScaledSp with utils.default_fontSize, and the font
            // family is rebuilt from R.font.regular each time this runs.
            Text(
                text = mainActivity.resources.getString(R.string.feedbace_Retry),
                fontFamily = FontFamily(androidx.compose.ui.text.font.Font(R.font.regular)),
                fontSize = getNonScaledSp(utils.default_fontSize), color = fer
            )
        }
    }
}
