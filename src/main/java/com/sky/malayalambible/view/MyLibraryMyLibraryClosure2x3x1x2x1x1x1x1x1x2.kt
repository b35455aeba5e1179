/*
 * Composable content that draws the delete icon, tinted with a color picked from a shared color
 * list.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x1x2(
    private val colosList: AtomicReference<List<Color>?>,
    private val size: AtomicReference<Int?>
) {
    @Composable
    operator fun invoke() {
        val painter = painterResource(id = R.drawable.ic_baseline_delete_24)
        val contentDescription = ""
        val modifier = Modifier.padding(bottom = 0.dp)
        // The tint is the list entry at the index held in size; both references must be set and
        // the index in range, or this throws during composition.
        val tint = colosList.get()!![size.get()!!]
        Icon(painter, contentDescription, modifier, tint)
    }
}
