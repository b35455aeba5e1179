/*
 * Lays out two icon buttons in a row for an app bar. The first shows a black Home icon and hands
 * its click to a callback built from the navController. The second builds its click callback from
 * the rotation, enabled and sk flags, the coroutine scope and the settings sheet state, which this
 * class only forwards.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Row
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
internal class HomeDismissibleAppBarClosure5x1x1x3x1(
    private val navController: NavController,
    private val isRotated: MutableState<Boolean>,
    private val isEnabled: MutableState<Boolean>,
    private val sk: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetStateSetting: ModalBottomSheetState
) {
    @Composable
    operator fun invoke() {
        // Both click callbacks are built anew on each recomposition from the state holders this
        // instance was given.
        Row {
        IconButton(
            onClick = HomeDismissibleAppBarClosure5x1x1x3x1x1x1(navController)
        ) {
            Icon(
                imageVector = Icons.Default.Home,
                contentDescription = null,
                tint = Color.Black
            )
        }
        IconButton(
            onClick = HomeDismissibleAppBarClosure5x1x1x3x1x1x2(
                isRotated,
                isEnabled,
                sk,
                coroutineScope,
                modalBottomSheetStateSetting
            )
        ) {

        }

    }
    }
}
