/*
 * Builds the content of a button row as a composable: white Text showing R.string.dismiss in the
 * regular font. Its size comes from getNonScaledSp applied to utils.fontsizefortoppar. The string
 * and FontFamily are built again on every composition.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal fun HomeLazyScrollViewClosure4x4x1x2x2 (mainActivity: MainActivity): @Composable RowScope.() -> Unit = {
    val tetxname = mainActivity.resources.getString(R.string.dismiss)
    val fontfamily = FontFamily(
        Font(R.font.regular)
    )
    Text(
        text = tetxname,
        color = Color.White,
        fontSize = getNonScaledSp(utils.fontsizefortoppar),
        fontFamily = fontfamily
    )
}
