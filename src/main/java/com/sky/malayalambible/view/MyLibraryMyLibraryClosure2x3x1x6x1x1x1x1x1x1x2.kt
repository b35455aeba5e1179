/*
 * Composable that draws the delete icon, tinted with one colour picked from a shared colour list.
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

/**
 * size is used as an index into colosList, not as a length. With three colours, sizes 0 through 2
 * are valid and 3 throws IndexOutOfBoundsException.
 */
internal class MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x1x2(
    private val colosList: AtomicReference<List<Color>?>,
    private val size: AtomicReference<Int?>
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_baseline_delete_24
            ),
            contentDescription = "",
            modifier = Modifier
                .padding(bottom = 0.dp),
            tint = colosList.get()!![size.get()!!]
        )
    }
}
