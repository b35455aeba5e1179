/*
 * Callback that closes the login dialog by setting its shared state to false.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

internal class HomeLoginDialogsClosure2x1x1x1x1x1(
    private val loginDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        loginDialog.value = false
    }
}
