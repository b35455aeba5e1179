/*
 * Handles a tap on one entry of the verse list. It closes the pop-up, clears the selected-text
 * marker and copies the tapped verse's book, chapter and verse numbers into shared states. It then
 * scrolls the pager to that verse and opens the share bottom sheet. All of this happens only when
 * utils.APPTHEME equals 5; otherwise the call does nothing. The AtomicReference holders must
 * already be filled, because get()!! throws NullPointerException on an empty one.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.verse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
internal class HomeLazyScrollViewClosure4x2x1x5(private val PopUp_state: MutableTransitionState<Boolean>, private val textClickChecker: AtomicReference<MutableState<Int>?>, private val booknum: MutableState<Int>, private val versevalue: AtomicReference<List<verse>?>, private val index: Int, private val chapernum: MutableState<Int>, private val verseIndex: MutableState<Int>, private val coroutineScope: CoroutineScope, private val PagerState: PagerState, private val ShareBottomSheet: ModalBottomSheetState) : () -> Unit {
    override fun invoke() {

                            if (utils.APPTHEME == 5) {
                                PopUp_state.targetState = false
                                textClickChecker.get()!!.value = -1
                                // index must fall inside versevalue's list, or get throws
                                // IndexOutOfBoundsException.
                                booknum.value = versevalue.get()!!.get(index).book_num
                                chapernum.value = versevalue.get()!!.get(index).chapter_num
                                verseIndex.value = versevalue.get()!!.get(index).verse_num

                                coroutineScope.launch {
                                    // The coroutine reads verseIndex after it has been assigned
                                    // above and uses the verse number as the page number, so verse
                                    // 5 scrolls to page 5.
                                    PagerState.scrollToPage(verseIndex.value)
                                }

                                val handler = Handler(Looper.getMainLooper())
                                // The sheet opens 800 ms later on the main thread, after the pager
                                // scroll has been launched. This delay is the only thing that
                                // orders the two.
                                handler.postDelayed({
                                    coroutineScope.launch {
                                        ShareBottomSheet.show()
                                    }
                                }, 800)

                            }
                        }
    }
