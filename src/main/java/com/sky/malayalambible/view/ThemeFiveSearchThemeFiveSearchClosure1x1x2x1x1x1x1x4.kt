/*
 * A composable trailing button that clears the search. It sets the shared sea state to false and
 * empties the shared word query, the same as the plain clear closure.
 */
package com.sky.malayalambible.view

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.util.concurrent.atomic.AtomicReference

class ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x1x1x1x4(private val sea : AtomicReference<MutableState<Boolean>?>) {
    @Composable
    operator fun invoke() {
            // sea.get() is forced with !!, so the reference must hold a state before the button is
            // clicked.
            IconButton(
                onClick = {
                    sea.get()!!.value = false
                    word = TextFieldValue("")
                },
                content = {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            )
    }
}
