/*
 * Suspend callback that opens the bottom sheet held in the shared reference, throwing if the
 * reference is still empty. The scope argument is ignored.
 */
package com.sky.malayalambible.view

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class MenuScreenMenuscreenClosure2x2x1x1x12(
  private val modalBottomSheetStates: java.util.concurrent.atomic.AtomicReference<androidx.compose.material.ModalBottomSheetState?>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope) {
    modalBottomSheetStates.get()!!.show()
  }
}
