/*
 * A composable button label that shows the string held in textButton in white at the default font
 * size. The reference must be set before composition, or get()!! throws.
 */
package com.sky.malayalambible

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

internal class MainActivityNotficationAlertClosure3x1x1x3x2(
    private val textButton: AtomicReference<String?>,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = textButton.get()!!,
            color = Color.White,
            fontSize = utils.default_fontSize.nonScaledSp
        )
    }
}
