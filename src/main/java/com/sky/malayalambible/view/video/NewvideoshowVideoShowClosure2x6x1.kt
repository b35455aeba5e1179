/*
 * Each instance fixes the navigation controller and category name, and each call to invoke gets a
 * cell index. That index goes to the click handler, along with the controller and category, and to
 * the object that draws the card's content.
 */
package com.sky.malayalambible.view.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

// Grid cell of the video list: a clickable card for the item at the given index.
internal class NewvideoshowVideoShowClosure2x6x1(
    private val navController: NavController,
    private val categoryName: String
) {

    /**
     * Because invoke is an operator, an instance can be called like a composable function from the
     * grid's item block.
     */
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val cornerShapeSmall = RoundedCornerShape(5.dp)
        // Clickable comes before padding, so the tap area also covers the 7 dp side and 10 dp top
        // and bottom insets.
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                onClick = NewvideoshowVideoShowClosure2x6x1x1(navController, index, categoryName)
            )
            .padding(start = 7.dp, top = 10.dp, end = 7.dp, bottom = 10.dp)

        Card(
            modifier = modifier,
            shape = cornerShapeSmall,
            elevation = 5.dp,
            content = { NewvideoshowVideoShowClosure2x6x1x2(index)() }
        )
    }
}
