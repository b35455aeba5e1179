/*
 * Composable content that loads the image URL at a fixed index with Coil and stretches it to fill
 * its bounds.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.sky.malayalambible.Entity.gentral_model.nativead_model

class WallpaperDownloadWallpaperdownloadClosure3x3x1(
    private val urlwithad: ArrayList<nativead_model>,
    private val index: Int

) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // An empty list draws nothing. A non-empty list still needs index below its size, or the
        // lookup throws.
        if (urlwithad.isNotEmpty()) {
            SubcomposeAsyncImage(
                model = urlwithad[index].image_url,
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            ) {
                SubcomposeAsyncImageContent()
            }
        }
    }


}
