/*
 * Adapts a dismiss callback to an offset handler by ignoring the offset and calling onDismiss.
 */
package com.sky.malayalambible.view

import androidx.compose.ui.geometry.Offset

internal class AudiobibleScrimDismissModifierClosure1x1x1(
    private val onDismiss: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onDismiss()
    }

}
