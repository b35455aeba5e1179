/*
 * Suspend callback that animates the pager to index 1. It also opens the book names sheet from a
 * main-thread Handler post, launched in the scope held by the shared reference.
 */
package com.sky.malayalambible.view

import kotlinx.coroutines.launch

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class, com.google.accompanist.pager.ExperimentalPagerApi::class)
class MenuScreenMenuscreenClosure2x2x1x1x5(
  private val pagerState: com.google.accompanist.pager.PagerState,
  private val scope: java.util.concurrent.atomic.AtomicReference<kotlinx.coroutines.CoroutineScope?>,
  private val booknames: androidx.compose.material.ModalBottomSheetState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope) {
    val handler: android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())
    // Expands the book names sheet half a second after the page scroll starts
    handler.postDelayed({
    // The reference is read when the post fires, not when invoke starts, so it must be set by
    // then.
    scope.get()!!.launch {

        booknames.show()
    }
  }
  , 500.toLong())
    // This call suspends until the scroll ends, so the post is queued first to let both overlap.
    pagerState.animateScrollToPage(1)
  }
}
