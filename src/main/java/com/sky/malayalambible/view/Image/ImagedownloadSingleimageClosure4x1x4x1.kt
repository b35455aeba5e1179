/*
 * Composable that loads the image_url at a fixed list index with Coil and stretches it to fill its
 * bounds. LoadingItem stands in while the request loads and also after it fails, so a failed load
 * keeps showing the loader instead of an image.
 */
package com.sky.malayalambible.view.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.sky.malayalambible.Entity.gentral_model.nativead_model

import java.util.concurrent.atomic.AtomicReference

internal class ImagedownloadSingleimageClosure4x1x4x1(
    private val urlwithad: AtomicReference<ArrayList<nativead_model>?>,
    private val index: Int
) {
    @Composable
    operator fun invoke() {

        // The list must be set and index must be in range when this composes.
        SubcomposeAsyncImage(
            model = urlwithad.get()!![index].image_url,
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        ){
            val state = painter.state
            if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                LoadingItem()
            } else {
                SubcomposeAsyncImageContent()
            }
        }
    }

}
