/*
 * Draws one wallpaper grid cell as a padded card of fixed size. Tapping the card opens the
 * wallpapersdownload destination for this cell's index and category. The card shows the image at
 * that index from the view model held in the shared reference. The images list is read again on
 * each composition, and while it is null or empty the card stays blank.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import java.util.concurrent.atomic.AtomicReference

internal class WallpapersWallpapersClosure1x4x1(
    private val navController: NavHostController,
    private val imagecategory_name: String,
    private val imageviewmodelgetter: AtomicReference<images_viewmodel?>
) {
    @Composable
    operator fun invoke(
        p1: LazyGridItemScope,
        index: Int
    ) {
        // Height and width come from the shared utils.heightforimage and utils.widthforimage
        // values in dp, so every cell in the grid is the same size.
        Card(
            modifier = Modifier.height(utils.heightforimage.dp)
                .padding(7.dp).width(utils.widthforimage.dp).clickable {
                    // Route carries the image index and the category name
                    navController.navigate(Screen.wallpapersdownload.route + " /" + index + " /" + imagecategory_name)
                }
        ) {
            // The index is not bounds-checked, so the grid must only pass indices below
            // images.size. The reference must already hold a view model, or get()!! throws.
            if (!imageviewmodelgetter.get()!!.images.isNullOrEmpty()) {
                println("imageviewmodelgetter value " + imageviewmodelgetter.get()!!.images[index].image)
                // Coil loads the image in a subcomposition, and FillBounds stretches it to the
                // card's size without keeping its aspect ratio.
                SubcomposeAsyncImage(
                    model = imageviewmodelgetter.get()!!.images[index].image,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                ) {
                    SubcomposeAsyncImageContent()
                }
            }
        }
    }
}
