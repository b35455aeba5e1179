/*
 * Copies one verse from the shared list to the clipboard as a heading of book name, chapter and
 * verse, a blank line, then the verse text, and raises a toast flag with a localized "copied"
 * message. The view model and verse list are read from their AtomicReferences only when the click
 * runs, so both must be set by then or the !! calls throw.
 */
package com.sky.gnbbible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

internal class ThemeFivePagerThemeFivePagerClosure1x4x2x3x1x1x1x1x1x1(
        private val viewModel: AtomicReference<BibleViewModel?>,
        private val allOldContentByBook: AtomicReference<List<verse>?>,
        private val index: Int,
        private val clipboardManager: ClipboardManager,
        private val mainActivity: MainActivity,
        private val toast: MutableState<Boolean>
) : () -> Unit {
 override fun invoke() {
         // Chapter and verse numbers are stored zero-based and shown plus one. For example,
         // chapter_num 2 and verse_num 4 give "Name 3 : 5". When APPTYPE is 2 the chapter is left
         // out, giving "Name  : 5".
         val textToCopy =
                 "${viewModel.get()!!.getBookname(allOldContentByBook.get()!![index].book_num)} ${if (utils.APPTYPE == 2) {
                         ""
                 } else {
                         allOldContentByBook.get()!![index].chapter_num + 1
                 }
                 } : ${allOldContentByBook.get()!![index].verse_num + 1}\n\n" +
                         allOldContentByBook.get()!![index].content
         clipboardManager.setText(AnnotatedString(textToCopy))
         // The message text is set before the flag so it is already in place when the toast is
         // shown.
         utils.ALERTCONTENT =                              mainActivity.resources.getString(R.string.label_copied_successfully)
         toast.value=true
 }
}
