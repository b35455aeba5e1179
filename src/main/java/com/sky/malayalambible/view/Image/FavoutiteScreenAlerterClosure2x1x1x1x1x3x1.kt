/*
 * Callback that clears the shared alerter flag, so composables reading that state recompose.
 */
package com.sky.malayalambible.view.image

import androidx.compose.runtime.MutableState

internal class FavoutiteScreenAlerterClosure2x1x1x1x1x3x1(
    private val alerter: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        alerter.value=false
    }
}
