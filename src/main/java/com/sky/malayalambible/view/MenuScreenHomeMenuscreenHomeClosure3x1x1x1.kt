/*
 * Renders a full-size column holding one white left-arrow icon, centred vertically and aligned to
 * the start edge. Tapping the icon runs a MenuScreenHomeMenuscreenHomeClosure3x1x1x1x1x1 built
 * from the same scope reference and bottom sheet state.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the shared coroutine scope reference and the bottom sheet state only so it can pass them
 * to the click handler. It never reads either value itself.
 */
internal class MenuScreenHomeMenuscreenHomeClosure3x1x1x1(
    private val scope: AtomicReference<CoroutineScope?>,
    private val booknames: ModalBottomSheetState
) {

    @Composable
    operator fun invoke() {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // A new handler object is created on each recomposition, and the icon is 45 dp square.
            Icon(
                Icons.Default.KeyboardArrowLeft,
                "arrow Down",
                modifier = Modifier
                    .size(45.dp)
                    .clickable(onClick = MenuScreenHomeMenuscreenHomeClosure3x1x1x1x1x1(scope, booknames)),
                tint = Color.White
            )

        }

    }
}
