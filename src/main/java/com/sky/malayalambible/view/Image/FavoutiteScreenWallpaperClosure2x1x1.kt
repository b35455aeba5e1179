/*
 * Reads the shared favourites list from an AtomicReference during composition, then loads the
 * image URL at the given index with Coil. The list must already be set and must hold an entry at
 * that index before this cell is composed. A null list or a short list throws.
 */
package com.sky.malayalambible.view.image

import androidx.compose.foundation.Image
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
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

// Grid cell showing one favourite wallpaper; a click opens it by index.
internal class FavoutiteScreenWallpaperClosure2x1x1(
    private val navController: NavController,
    private val getalldata: AtomicReference<List<wallpaper_favourite>?>,
) {
    @Composable
    operator fun invoke(lazyGridItemScope: LazyGridItemScope, index: Int) {
        // Modifier order matters here. Height is set outside the 7 dp padding and width inside it,
        // so the outer height is utils.heightforimage while the outer width is utils.widthforimage
        // plus 14 dp. The clickable area also covers the padding. For index 3 the route is
        // Screen.wallapaperfav.route followed by " /3".
        Card(
            modifier = Modifier
                .height(utils.heightforimage.dp)
                .clickable(onClick = {
                    navController.navigate(Screen.wallapaperfav.route + " /" + index)
                })
                .padding(7.dp)
                .width(utils.widthforimage.dp),
        ) {
            // FillBounds stretches the loaded image to the card's bounds without keeping its
            // aspect ratio.
            Image(
                painter = rememberAsyncImagePainter(
                    model = getalldata.get()!![index].favourite_imageurl,
                ),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}
