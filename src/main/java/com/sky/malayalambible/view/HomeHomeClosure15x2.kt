package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * <p>This function handles the hide Bottom Sheet State functionality of application. </p>
 *
 */
@ExperimentalMaterialApi
internal class HomeHomeClosure15x2(
    private val bottomSheetState: AtomicReference<ModalBottomSheetState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reference must already hold a sheet state, or the non-null assertion throws
        // NullPointerException before anything hides.
        bottomSheetState.get()!!.hide()
    }
}
