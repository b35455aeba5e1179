/*
 * Composes the change-book button label from a string resource, drawn in white.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R

internal class HomeHomeClosure12x1x2x2(private val mainActivity: MainActivity) {

    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // The text is looked up from resources on each composition.
        Text(mainActivity.resources.getString(R.string.changebook), color = Color.White)
    }

}
