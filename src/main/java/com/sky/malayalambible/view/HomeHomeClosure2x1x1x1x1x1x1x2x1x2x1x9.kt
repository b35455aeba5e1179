/*
 * Works as a suspend action. It scrolls the shared list to index 1 and then passes the activity
 * and the stored link to Share. The link is fixed when the object is constructed.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState

import com.sky.malayalambible.MainActivity

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x9(
    private val lazyListState: AtomicReference<LazyListState?>,
    private val mainActivity: MainActivity,
    private val link: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lazyListState.get()!!.animateScrollToItem(1)
        Share(mainActivity, link)
    }
}
