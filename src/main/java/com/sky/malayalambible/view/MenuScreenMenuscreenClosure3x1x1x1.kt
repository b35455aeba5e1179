/*
 * Builds the content lambda for a full-size column whose only child is a 45 dp white left-arrow
 * icon, aligned to the start and centred vertically. The scope reference and the booknames sheet
 * state are not used here directly; they are passed unchanged to
 * MenuScreenMenuscreenClosure3x1x1x1x1x1, whose returned lambda becomes the icon's click handler.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal fun MenuScreenMenuscreenClosure3x1x1x1(scope: AtomicReference<CoroutineScope?>, booknames: ModalBottomSheetState): @Composable () -> Unit {
    // Calling this function composes nothing; the Column is emitted each time the returned lambda
    // runs inside a composition.
    return {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize()
        ) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = "arrow Down",
                modifier = Modifier
                    .size(45.dp)
                    .clickable(
                        onClick = MenuScreenMenuscreenClosure3x1x1x1x1x1(scope, booknames)
                    ),
                tint = Color.White,
            )
        }
    }
}
