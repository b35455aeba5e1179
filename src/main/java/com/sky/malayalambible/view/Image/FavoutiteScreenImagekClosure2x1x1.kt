/*
 * Draws one cell of a lazy grid of favourite images as a fixed-size card that loads the entry's
 * image URL asynchronously and navigates with the cell's index when tapped. The list is read from
 * the shared AtomicReference each time the cell composes, so it must already be set and hold an
 * entry at index, or the non-null assertion throws.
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

import com.sky.malayalambible.Entity.roomEntity.favourite
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils

import java.util.concurrent.atomic.AtomicReference

internal class FavoutiteScreenImagekClosure2x1x1(private val navController: NavController, private val getalldata: AtomicReference<List<favourite>?>) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Because clickable comes before padding, taps on the 7 dp padding also count as clicks on
        // the card.
        Card(modifier = Modifier
            .height(utils.heightforimage.dp)
            .clickable {
                // Opens the favourite detail screen for the tapped image
                navController.navigate(Screen.fav.route+" /"+index)
                println("indexer $index")
            }
            .padding(7.dp)
            .width(utils.widthforimage.dp)
        ) {
            // FillBounds stretches the image to the card's exact size without keeping its aspect
            // ratio.
            Image(rememberAsyncImagePainter(getalldata.get()!![index].favourite_imageurl), "",
                contentScale = ContentScale.FillBounds)
        }
    }
}
