/*
 * Renders one lazy-list item as a full-width, elevated card with rounded corners, whose click
 * action and body are built from the item index. The navigation controller and category name are
 * fixed at construction, so each call needs only the index.
 */
package com.sky.malayalambible.view.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

internal class NewvideoshowVideoShowClosure2x5x1(
    private val navController: NavController,
    private val categoryName: String,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        Card(
            shape = RoundedCornerShape(5.dp),
            elevation = 5.dp,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    onClick = NewvideoshowVideoShowClosure2x5x1x1(navController, index, categoryName),
                )
                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
            content = { NewvideoshowVideoShowClosure2x5x1x2(index)() },
        )
    }
}
