/*
 * Draws the image of one favourite entry, chosen by index from a shared atomic list, stretched to
 * fill its bounds.
 */
package com.sky.malayalambible.view.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.sky.malayalambible.Entity.roomEntity.favourite
import java.util.concurrent.atomic.AtomicReference

internal class QuotesFavouriteFavouritequotesClosure2x3x1(val getalldata: AtomicReference<List<favourite>?>, val index: Int) {
    @Composable
    operator fun invoke() {
        // The list is read on each composition, so it must already be non-null and hold more than
        // index entries.
        SubcomposeAsyncImage(
            model = getalldata.get()!![index].favourite_imageurl,
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        ) {
            SubcomposeAsyncImageContent()
        }
    }

}
