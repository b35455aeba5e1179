/*
 * Wraps the bottom sheet's show() call as a suspend block, because show() suspends while the sheet
 * animates and must run inside a coroutine scope.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal fun MenuScreenHomeMenuscreenHomeClosure10x1x2x1x1(
    booknames: ModalBottomSheetState
): suspend CoroutineScope.() -> Unit = {
    booknames.show()
}
