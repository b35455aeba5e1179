/*
 * Coroutine body that jumps the pager without animation to the page equal to verseIndex's value
 * when it runs.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class HomeLazyScrollViewClosure4x5x3x1x1x1x1x2(
    val pagerState: PagerState,
    val verseIndex: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
 pagerState.scrollToPage(verseIndex.value)
    }
}
