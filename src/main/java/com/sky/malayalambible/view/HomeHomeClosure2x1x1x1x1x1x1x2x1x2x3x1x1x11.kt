/*
 * Suspend block shaped like a coroutine launch body: it waits for the theme row to finish
 * scrolling to index 1, copies the stored hour and minute into their Compose states, then passes
 * those two states and the timestamp state to NotfiicationTime.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Scrolls the theme row, loads the saved notification time and shows the time picker.
internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x11(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val houre: AtomicReference<MutableState<Int>?>,
    private val mainActivity: MainActivity,
    private val minites: AtomicReference<MutableState<Int>?>,
    private val timstramp: AtomicReference<MutableState<Long>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
        // Both reads use mainActivity as context, and each !! throws NullPointerException if its
        // AtomicReference still holds null.
        houre.get()!!.value = utils.sharedHelper.getInt(mainActivity,utils.hour)
        minites.get()!!.value = utils.sharedHelper.getInt(mainActivity,utils.minities)
        NotfiicationTime(mainActivity,houre.get()!!,minites.get()!!,timstramp.get()!!)
    }
}
