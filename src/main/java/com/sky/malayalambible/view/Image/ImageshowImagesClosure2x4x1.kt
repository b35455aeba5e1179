/*
 * Renders one cell of an image grid: a clickable card whose size comes from the shared width and
 * height values. The card loads the image at the given index from the shared imageshown list and
 * shows a spinner while it loads. The navigation controller, category name and category id passed
 * in at construction are carried into the single-image route when the card is tapped.
 */
package com.sky.malayalambible.view.Image

import android.graphics.Color

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.image.imdown
import com.sky.malayalambible.view.utils

internal class ImageshowImagesClosure2x4x1(
    private val navController: NavHostController,
    private val imagecategoryName: String,
    private val imagecategoryId: String
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        item: Int
    ) {
        // On click, the handler clears the shared imdown flag and then navigates with the item
        // index, category name and category id appended, each preceded by " /". For example, item
        // 3, name N and id 7 give a route ending in " /3 /N /7".
        Card(
            modifier = Modifier
                .height(utils.heightforimage.dp)
                .padding(5.dp)
                .width(utils.widthforimage.dp)
                .clickable(onClick = {
                    imdown = false
                    navController.navigate(Screen.singleimage.route + " /" + item + " /" + imagecategoryName + " /" + imagecategoryId)
                }),
            backgroundColor = ComposeColor(Color.parseColor("#F0F0F0"))
        ) {
            // imageshown must already be set and must hold more than item entries; otherwise the
            // !! or the index access throws.
            SubcomposeAsyncImage(
                model = imageshown!!.data[item].image,
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            ) {
                if (painter.state is AsyncImagePainter.State.Loading) {
                    CircularProgressIndicator(modifier = Modifier.size(30.dp))
                } else {
                    SubcomposeAsyncImageContent()
                }
            }
        }
    }
}
