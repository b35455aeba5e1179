/*
 * Responds to a tap on the verse at index. It flips the popup's target visibility and records
 * index as the clicked verse. It also loads that verse's numbers, text, stored colour and bookmark
 * status into shared state. Every value is read through versevalue.get()!![index], so the list
 * must be loaded, index must be in range and all AtomicReference holders must be non-null, or the
 * call throws.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

internal class HomeLazyScrollViewClosure4x2x1x3 (  private val popUpState:MutableTransitionState<Boolean>,
                                   private val textClickChecker:AtomicReference<MutableState<Int>?>,
                                   private val index:Int,
                                   private val booknum:MutableState<Int>,
                                   private val versevalue:AtomicReference<List<verse>?>,
                                   private val chapernum:MutableState<Int>,
                                   private val verseIndex:MutableState<Int>,
                                   private val ticksetter:MutableState<String>,
                                   private val copyverse:AtomicReference<verseColorSaver_viewModel?>,
                                   private val verseContent:MutableState<String>,
                                   private val bookmarkButton: AtomicReference<MutableState<Boolean>?>,
                                   private val bookmarkObj:AtomicReference<Bookmark_viewModel?>):Lambda<Unit>(0),
    Function0<Unit> {
    override operator fun invoke() {
        // Because this toggles, a second tap hides the popup again, while the verse fields below
        // are still rewritten.
        popUpState.targetState = !popUpState.targetState
        textClickChecker.get()!!.value = index
        booknum.value = versevalue.get()!![index].book_num
        chapernum.value = versevalue.get()!![index].chapter_num
        verseIndex.value = versevalue.get()!![index].verse_num
        // The value comes from getColor for this verse's book, chapter and verse triple.
        ticksetter.value = copyverse.get()!!.getColor(versevalue.get()!![index].book_num, versevalue.get()!![index].chapter_num, versevalue.get()!![index].verse_num)
        verseContent.value = versevalue.get()!![index].content
        // The bookmark button state is recomputed for the same triple, so it follows whichever
        // verse was tapped last.
        bookmarkButton.get()!!.value = bookmarkObj.get()!!.BookmarkChecker(
            versevalue.get()!![index].book_num,
            versevalue.get()!![index].chapter_num,
            versevalue.get()!![index].verse_num)
    }
}
