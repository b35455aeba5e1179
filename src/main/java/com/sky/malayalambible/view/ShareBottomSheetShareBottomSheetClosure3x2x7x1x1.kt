/*
 * Callback that sets the held expanded state to false whenever it is invoked.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

internal class ShareBottomSheetShareBottomSheetClosure3x2x7x1x1(private val expanded: MutableState<Boolean>) : () -> Unit
{

    override fun invoke()
    {
        expanded.value=false
    }

}
