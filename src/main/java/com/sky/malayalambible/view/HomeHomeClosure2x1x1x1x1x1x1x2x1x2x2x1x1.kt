/*
 * Draws a menu entry's icon, stretched to fill its bounds, from the drawable id at the given index
 * of the shared menu list; the list must be set and must contain that index.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import java.util.concurrent.atomic.AtomicReference

class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x2x1x1 (val themefivemenulist: AtomicReference<List<bottompopup>?>, val index: Int) {
    @Composable
    operator fun invoke() {
        Image(painterResource(id = themefivemenulist.get()!!.get(index).icon),null,
            contentScale = ContentScale.FillBounds)
    }
}
