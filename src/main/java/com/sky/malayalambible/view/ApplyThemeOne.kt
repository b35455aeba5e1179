/*
 * Sets apptheme to 1, copies it to utils.APPTHEME, then clears select_popup.
 */
package com.sky.malayalambible.view

internal object ApplyThemeOne : Function0<Unit> {
    override fun invoke() {
        apptheme.value = 1
        utils.APPTHEME = apptheme.value
        select_popup.value = false
    }
}
