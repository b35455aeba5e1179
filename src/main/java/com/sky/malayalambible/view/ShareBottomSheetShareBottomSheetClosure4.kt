/*
 * Provides one shared () -> Unit instance whose invocation has no effect.
 */
package com.sky.malayalambible.view

internal object ShareBottomSheetShareBottomSheetClosure4 : () -> Unit
{

    // Intentionally does nothing
    override fun invoke()
    {
    }

}
