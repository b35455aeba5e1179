/*
 * Suspend callback that animates the pager back to index 0. The coroutine scope passed in is
 * unused.
 */
package com.sky.malayalambible.view

@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
class MenuScreenMenuscreenClosure2x2x1x1x2(
  private val pagerState: com.google.accompanist.pager.PagerState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope) {
    pagerState.animateScrollToPage(0)
  }
}
