/*
 * Click handler that sets sk to true and then picks an action from utils.APPTHEME inside a
 * coroutine, since showing a sheet and animated scrolling both suspend. Theme 4 navigates to the
 * hambarMenuScreen route, theme 5 scrolls its lazy row and column, and any other theme shows the
 * widget bottom sheet.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class HomeDismissibleAppBarClosure5x1x2x1x2(
    private val sk: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val themefiveLazyRowstate: LazyListState,
    private val themefiveLazyColumstate: LazyListState,
    private val navController: NavController,
    private val modalBottomSheetStateWidget: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        sk.value = true
        coroutineScope.launch {
            // The first else binds to the inner theme-4 check and the second to this outer check,
            // so only theme 5 reaches the scrolling branch.
            if (utils.APPTHEME != 5)
                if (utils.APPTHEME == 4) {
                    navController.navigate(Screen.hambarMenuScreen.route)
                } else {
                    modalBottomSheetStateWidget.show()
                }
            else {
                // Theme 5 toggles its row between the first and second item
                if (themefiveLazyRowstate.firstVisibleItemIndex == 1) {
                    // Expand is reset to -1 before both lists scroll back to their first item.
                    expand.value = -1
                    themefiveLazyRowstate.animateScrollToItem(0)
                    themefiveLazyColumstate.animateScrollToItem(0)
                } else themefiveLazyRowstate.animateScrollToItem(1)
            }
        }
    }
}
