/*
 * Suspending action that animates the shared lazy row back to item 1, clears a shared library
 * flag, then navigates to the library screen.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.sky.malayalambible.navigation.Screen

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x14(
    private val lazyRowState: AtomicReference<LazyListState?>,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Same precondition as elsewhere: the AtomicReference must be filled before invoke. If the
        // scroll is cancelled, the lines below are skipped.
        lazyRowState.get()!!.animateScrollToItem(1, 0)
        // Set before navigate, so the flag already reads 0 when the library route is pushed.
        utils.myLibraryFav_Screen = 0
        navController.navigate(Screen.mylib.route)

    }
}
