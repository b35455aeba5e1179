/*
 * Shows an up arrow for the row whose index matches the shared expand value and a down arrow for
 * every other row, tinted white in dark mode and black otherwise. Because expand is read during
 * composition, the icon recomposes whenever a sub menu opens or closes.
 */
package com.sky.malayalambible.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import java.util.concurrent.atomic.AtomicReference

class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x2x3 (val index: Int, val darkmode: AtomicReference<MutableState<Boolean>?>) {
    @Composable
    operator fun invoke() {
        Icon(imageVector = if(expand.value==index)Icons.Default.KeyboardArrowUp else
            Icons.Default.KeyboardArrowDown,
            contentDescription = null, tint = if(darkmode.get()!!.value) Color.White else Color.Black)
    }

}
