/*
 * Suspend block shaped like a coroutine launch body: animateScrollToItem(1) suspends until the
 * theme row reaches index 1, and only then does navigation start.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Scrolls the theme row, then opens the feedback bottom sheet.
internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x13(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)

        // The route is the feedback screen's route with "/bottomSheet" appended.
        navController.navigate(Screen.feedback.route + "/bottomSheet")
    }
}
