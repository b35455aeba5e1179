/*
 * Suspend action that animates the themefive row to item 1 and only then navigates to the quotes
 * route.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x7(
    val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
// Navigation waits for this animation to end, and a null reference here throws so navigation is
// skipped.
themefiveLazyRowstate.get()!!.animateScrollToItem(1)
navController.navigate(route = Screen.quotes.route)
    }
}
