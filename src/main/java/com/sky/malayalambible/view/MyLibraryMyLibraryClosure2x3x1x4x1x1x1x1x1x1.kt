/*
 * Click handler that opens the highlighter dialog for one saved highlight. It raises the alert
 * flag and copies the book, chapter and verse numbers of liveverseColor[index] into the shared
 * state holders. index must lie inside the list, and each holder must be filled.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.versecolorSaver

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x1x1(private val highliterAlertState: MutableState<Boolean>, private val booknum: AtomicReference<MutableState<Int>?>, private val liveverseColor: List<versecolorSaver>, private val index: Int, private val chapternum: AtomicReference<MutableState<Int>?>, private val versenum: AtomicReference<MutableState<Int>?>) :
    Function0<Unit> {
    override fun invoke()  {
        highliterAlertState.value = (true)
        booknum.get()!!.value = (liveverseColor.get(index).booknum)
        chapternum.get()!!.value = (liveverseColor.get(index).chapternum)
        versenum.get()!!.value = (liveverseColor.get(index).versenum)
    }
}
