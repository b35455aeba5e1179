/*
 * Sets apptheme to 3, copies it to utils.APPTHEME, then clears select_popup.
 */
package com.sky.malayalambible.view

internal object ApplyThemeThree : Function0<Unit> {
    override fun invoke() {
        apptheme.value = 3
        utils.APPTHEME = apptheme.value
        select_popup.value = false
    }
}
