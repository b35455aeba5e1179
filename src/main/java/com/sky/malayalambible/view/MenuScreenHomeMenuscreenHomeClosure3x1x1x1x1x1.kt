/*
 * Hides a bottom sheet when called, as a no-argument callback. ModalBottomSheetState.hide suspends
 * while the sheet animates, so it runs in a coroutine launched on the scope in the
 * AtomicReference, which must be set by then or the call throws.
 */
package com.sky.malayalambible.view

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.ExperimentalComposeUiApi
import com.google.accompanist.pager.ExperimentalPagerApi
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@ExperimentalFoundationApi
@ExperimentalPagerApi
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@ExperimentalComposeUiApi
@ExperimentalAnimationApi
internal class MenuScreenHomeMenuscreenHomeClosure3x1x1x1x1x1(
	private val coroutineScope: AtomicReference<CoroutineScope?>,
	private val booknames: ModalBottomSheetState
) : Function0<Unit> {
	override fun invoke() {
		// launch returns at once, so the caller does not wait for the sheet to finish hiding.
		coroutineScope.get()!!.launch{
			booknames.hide()
		}
	}
}
