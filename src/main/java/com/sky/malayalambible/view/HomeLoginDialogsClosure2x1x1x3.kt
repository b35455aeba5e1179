/*
 * Composable row content, invoked with a RowScope, that draws the given logout label as plain
 * white text.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class HomeLoginDialogsClosure2x1x1x3(
    private val logout: String,
    private val darkMode: Boolean
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(logout, color = Color.White)
    }
}
