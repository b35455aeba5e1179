/*
 * Draws one cell of a lazy image grid as a fixed-height padded Card, and chooses its look by
 * comparing the shared selected index with this cell's index. The selection lives in a
 * MutableState inside an AtomicReference, so reading it here makes the cell recompose whenever the
 * selection changes. Only the selected cell gets the 5dp red border.
 */
package com.sky.malayalambible.view.verseeditor

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import java.util.concurrent.atomic.AtomicReference

internal class ImageeditingpageImageeditClosure1x6x2x1(
    private val imageindex: AtomicReference<MutableState<Int>?>,
    private val imageview: AtomicReference<images_viewmodel?>,
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val circlealert: MutableState<Bitmap?>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyGridItemScope,
        index: Int
    ) {
        // The !! throws NullPointerException if the reference is still empty when the grid
        // composes. For example, with a value of 3, only the cell at index 3 is highlighted.
        if (imageindex.get()!!.value == index) {
            Card(
                modifier = Modifier
                    .height(selectedheight.dp)
                    .padding(5.dp)
                    .clickable(onClick = ImageeditingpageImageeditClosure1x6x2x1x1),
                border = BorderStroke((5.dp), color = Color.Red),
                content = { ImageeditingpageImageeditClosure1x6x2x1x2(index, imageview, launcher, imageindex)() }
            )
        } else {
            // Unselected cells also pass circlealert to their content closure, which the selected
            // branch does not do.
            Card(
                modifier = Modifier
                    .height(selectedheight.dp)
                    .padding(5.dp)
                    .clickable(onClick = ImageeditingpageImageeditClosure1x6x2x1x3),
                content = { ImageeditingpageImageeditClosure1x6x2x1x4(index, imageview, launcher, imageindex, circlealert)() }
            )
        }
    }
}
