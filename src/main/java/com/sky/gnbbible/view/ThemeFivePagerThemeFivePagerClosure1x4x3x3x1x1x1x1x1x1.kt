/*
 * Returns a click handler that copies one verse to the clipboard as a heading (book name, chapter
 * and verse numbers) followed by a blank line and the verse text, then stores the copied message
 * in utils.ALERTCONTENT and sets toast to true.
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

/**
 * Both references are read only when the handler runs, so they must be set and index must be in
 * range by then. A chapter_num of 2 and verse_num of 4 become "3 : 5", and when APPTYPE is 2 the
 * chapter is left out.
 */
@Suppress("FunctionName")
fun ThemeFivePagerThemeFivePagerClosure1x4x3x3x1x1x1x1x1x1(
    viewModel: AtomicReference<BibleViewModel?>,
    allNewContentByBook: AtomicReference<List<verse>?>,
    index: Int,
    clipboardManager: ClipboardManager,
    mainActivity: MainActivity,
    toast: MutableState<Boolean>
): () -> Unit = {
    clipboardManager.setText(
        AnnotatedString(
            viewModel.get()!!.getBookname(
                allNewContentByBook.get()!![index].book_num
            ) + " " + (if (utils.APPTYPE == 2) "" else (allNewContentByBook.get()!![index].chapter_num + 1)) + " : "
                    + (allNewContentByBook.get()!![index].verse_num + 1) + "\n\n" + allNewContentByBook.get()!![index].content
        )
    )
    utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)
    toast.value = true
}
