/*
 * Draws the icon of one entry from a shared list of bottompopup items as a Compose Image stretched
 * to fill its bounds.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x2x1x1 (
    private val commonlist: AtomicReference<List<bottompopup>?>,
    private val position: Int
) {
    @Composable
    operator fun invoke() {
        // The list is read during composition. A null reference throws at !!, and a position
        // outside 0 until size throws an index error. A null contentDescription leaves the image
        // unlabelled for accessibility services.
        Image(
            painter = painterResource(commonlist.get()!![position].icon),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )
    }
}
