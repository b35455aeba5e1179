/*
 * Draws the delete icon for one saved highlight, tinted with that highlight's own colour. The
 * stored verseColor string goes through android.graphics.Color.parseColor, so it must be a form
 * that method accepts, such as "#RRGGBB" or "#AARRGGBB". Any other string throws
 * IllegalArgumentException during composition.
 */
package com.sky.malayalambible.view

import android.graphics.Color as AndroidColor

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.versecolorSaver
import com.sky.malayalambible.R

internal class MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x1x2(
    private val liveverseColor: List<versecolorSaver>,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_delete_24),
            contentDescription = "",
            modifier = Modifier.padding(bottom = 0.dp),
            tint = Color(AndroidColor.parseColor(liveverseColor.get(index).verseColor))
        )
    }
}
