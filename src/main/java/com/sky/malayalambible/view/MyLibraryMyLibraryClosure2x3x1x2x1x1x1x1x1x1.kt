/*
 * Click handler that opens the bookmark alert and loads the chosen bookmark's book, chapter and
 * verse numbers into three shared states for that alert to use.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.Bookmarks
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x1x1(
    private val bookmarkAlertState: MutableState<Boolean>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val readAllverser: List<Bookmarks>,
    private val index: Int,
    private val chapternum: AtomicReference<MutableState<Int>?>,
    private val versenum: AtomicReference<MutableState<Int>?>
) : () -> Unit {
    override fun invoke() {
        showBookmarkAlert()
    }

    private fun showBookmarkAlert() {

        bookmarkAlertState.value = true
        // Each reference must already hold its state and index must lie within readAllverser, or
        // this throws after the alert flag is already true.
        booknum.get()!!.value = readAllverser[index].booknum
        chapternum.get()!!.value = readAllverser[index].chapternum
        versenum.get()!!.value = readAllverser[index].versenum

    }
}
