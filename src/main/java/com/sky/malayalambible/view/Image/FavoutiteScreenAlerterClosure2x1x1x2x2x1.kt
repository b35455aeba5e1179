/*
 * Click handler that opens the expanded menu for one favourite by setting the expand flag and
 * recording that item's index.
 */
package com.sky.malayalambible.view.image

import androidx.compose.runtime.MutableState

internal class FavoutiteScreenAlerterClosure2x1x1x2x2x1(private val expand: MutableState<Boolean>,
                         private val selectedindex: MutableState<Int>,
                         private val index: Int) : () -> Unit {

    override fun invoke() {
       expand.value=true
        selectedindex.value=index
    }
}
