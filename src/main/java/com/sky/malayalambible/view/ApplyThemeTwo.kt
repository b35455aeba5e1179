/*
 * Sets apptheme to 2, copies it to utils.APPTHEME, then clears select_popup.
 */
package com.sky.malayalambible.view

internal object ApplyThemeTwo : Function0<Unit> {
    override fun invoke() {
        apptheme.value = 2
        utils.APPTHEME = apptheme.value
        select_popup.value = false
    }
}
