/*
 * Draws one white left-arrow icon, 45 dp square, at the start edge and vertical centre of a column
 * that fills its parent. The class only holds the shared state reference, coroutine scope and
 * sheet state. Calling it as a composable renders the icon, and a tap passes all three unchanged
 * to a new HomeHomeClosure7x1x1x1x1x1, which serves as the click handler.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class HomeHomeClosure7x1x1x1(private val state: AtomicReference<MutableState<Boolean>?>, private val scope: CoroutineScope, private val booknames: ModalBottomSheetState) {

    /**
     * Runs as a composable, so it can only be called from inside another composable's content.
     */
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier
            .fillMaxSize(), horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center) {
            // The clickable modifier comes after size, so the tap area is the 45 dp icon, not the
            // whole column.
            Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "arrow Down",
                    modifier = Modifier
                        .size(45.dp)
                        .clickable(
                            onClick =
                            HomeHomeClosure7x1x1x1x1x1(state, scope, booknames)
                        ),
                    tint = Color.White
                )
        }
    }
}
