/*
 * Click handler that collapses the menu by clearing the shared expand flag.
 */
package com.sky.malayalambible.view.image

import androidx.compose.runtime.MutableState

internal class FavoutiteScreenAlerterClosure2x1x1x2x3x1x1(private val expand: MutableState<Boolean>): () -> Unit {

    override fun invoke() {
       expand.value=false
    }
}
