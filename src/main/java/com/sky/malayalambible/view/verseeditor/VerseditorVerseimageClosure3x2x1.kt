/*
 * Builds the content of one lazy-grid cell for the verse editor's image list. The invoke method
 * wraps the cell in a Card, then creates a VerseditorVerseimageClosure3x2x1x1 from the cell index
 * and the five values held by this object and calls it as the card's content. Every cell built
 * from the same instance gets the same view-model reference, picker launcher, index holder,
 * coroutine scope and share sheet.
 */
package com.sky.malayalambible.view.verseeditor

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Grid cell that shows one verse image inside a card
@OptIn(ExperimentalMaterialApi::class)
internal class VerseditorVerseimageClosure3x2x1(
    private val imageview: AtomicReference<images_viewmodel?>,
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val indexxx: AtomicReference<MutableState<Int>?>,
    private val coroutineScope: CoroutineScope,
    private val shareBottomSheet: ModalBottomSheetState
) {
    /**
     * Runs during composition, so the card and its content are rebuilt on each recomposition of
     * the grid item.
     */
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // The card height comes from selectedheight, read at each composition and converted to dp,
        // so changing it resizes every cell.
        Card(modifier = Modifier
            .height(selectedheight.dp)
            .padding(5.dp)) {
            // A new inner object is made on each composition and invoked at once.
            VerseditorVerseimageClosure3x2x1x1(index, imageview, launcher, indexxx, coroutineScope, shareBottomSheet)()
        }
    }
}
