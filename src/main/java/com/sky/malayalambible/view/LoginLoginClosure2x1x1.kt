/*
 * Acts as a no-argument callback that clears the shared URL state and then hides the web-view
 * bottom sheet on a coroutine.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class LoginLoginClosure2x1x1(
   private val baseUrl: Ref.ObjectRef<MutableState<String>>,
   private val wevViewScope: Ref.ObjectRef<CoroutineScope>,
   private val wevViewpageBottom: ModalBottomSheetState
):()->Unit {
    override fun invoke() {
        // Both holders are read at call time, so whatever state and scope they hold now are used;
        // the URL is reset at once, before the hide runs.
        baseUrl.element.value = ""
        // hide() suspends, so it is launched in the stored scope because this callback cannot
        // suspend.
        wevViewScope.element.launch {
            wevViewpageBottom.hide()
        }
    }
}
