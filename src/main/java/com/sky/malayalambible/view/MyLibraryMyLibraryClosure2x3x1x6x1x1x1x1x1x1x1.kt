/*
 * Click handler for a note row: it sets noteAlertState to true and copies the note's book, chapter
 * and verse numbers into three shared states.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.NoteEntity
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x1x1(
    private val noteAlertState: MutableState<Boolean>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val noteLiveData: List<NoteEntity>,
    private val index: Int,
    private val chapternum: AtomicReference<MutableState<Int>?>,
    private val versenum: AtomicReference<MutableState<Int>?>
) : Function0<Unit> {
    override fun invoke() {
        noteAlertState.value = true
        // index must be within noteLiveData, or the lookup throws. Each of the three references
        // must hold a state, or its !! throws.
        booknum.get()!!.value = noteLiveData[index].booknum
        chapternum.get()!!.value = noteLiveData[index].chapternum
        versenum.get()!!.value = noteLiveData[index].versenum
    }
}
