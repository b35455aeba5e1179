/*
 * Handles a verse tap only while utils.APPTHEME equals 5. In that case it closes the verse popup
 * and clears the selected-verse marker. It then copies the tapped verse's book, chapter and verse
 * numbers into the shared states, scrolls the pager and opens the share sheet. versevalue and
 * textClickChecker must already hold values, or the !! calls throw NullPointerException.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.verse

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeLazyScrollViewClosure4x2x1x8(
    private val popUpState: MutableTransitionState<Boolean>,
    private val textClickChecker: AtomicReference<MutableState<Int>?>,
    private val booknum: MutableState<Int>,
    private val versevalue: AtomicReference<List<verse>?>,
    private val index: Int,
    private val chapernum: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val shareBottomSheet: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {

        if (utils.APPTHEME == 5) {
            popUpState.targetState = false
            // -1 is the marker value used when no verse is selected, which matches the popup being
            // closed.
            textClickChecker.get()!!.value = -1
            booknum.value = versevalue.get()!![index].book_num
            chapernum.value = versevalue.get()!![index].chapter_num
            verseIndex.value = versevalue.get()!![index].verse_num
            coroutineScope.launch {
                // The target page is the verse number rather than the list index, so a verse with
                // verse_num 3 scrolls to page 3.
                pagerState.scrollToPage(verseIndex.value)
            }
            // expand the share sheet after a short delay
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // postDelayed takes a plain Runnable, so a new coroutine is launched here to call
                // the suspending show().
                coroutineScope.launch {
                    shareBottomSheet.show()
                }
            }, 800)
        }
    }
}
