/*
 * Supplies a button label: the dismiss string in bold white text, sized from
 * utils.fontsizefortoppar through getNonScaledSp.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal class HomeLazyScrollViewClosure4x9x1x1x2x2(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // The string is looked up from the activity's resources on each composition, and the text
        // colour stays white whatever background the caller's button uses.
        Text(mainActivity.resources.getString(R.string.dismiss), fontSize = getNonScaledSp(utils.fontsizefortoppar), fontWeight = FontWeight.Bold, color = Color.White)
    }
}
