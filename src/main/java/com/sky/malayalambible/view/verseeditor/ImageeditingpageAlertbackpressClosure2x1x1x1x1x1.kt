/*
 * Callback that dismisses the back-press alert by setting the shared alertBack state to false.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.runtime.MutableState

internal class ImageeditingpageAlertbackpressClosure2x1x1x1x1x1(private val alertBack: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        alertBack.value = false
    }


}
