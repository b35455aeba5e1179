/*
 * Wraps a suspend action that hides the given modal bottom sheet when it runs in a coroutine
 * scope.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class LoginAppNameScreenClosure1x1x1x1(
    private val loginpageBottom: ModalBottomSheetState
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is never used; invoke must be suspend only because hide() is a
        // suspend call.
        loginpageBottom.hide()
    }
}
