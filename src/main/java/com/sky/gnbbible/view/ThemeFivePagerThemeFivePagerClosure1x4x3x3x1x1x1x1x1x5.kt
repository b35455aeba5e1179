/*
 * Returns a click handler that shares one verse as plain text through the system chooser. The text
 * uses the same heading as the copy handler, with 1 added to the chapter and verse numbers and the
 * chapter dropped when APPTYPE is 2, then a blank line and the verse text.
 */
package com.sky.gnbbible.view

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * The list and view model are read at click time, so both must be set and index must be valid. The
 * chooser is started from context with no options bundle.
 */
@Suppress("FunctionName")
fun ThemeFivePagerThemeFivePagerClosure1x4x3x3x1x1x1x1x1x5(
    viewModel: AtomicReference<BibleViewModel?>,
    allNewContentByBook: AtomicReference<List<verse>?>,
    index: Int,
    context: Context
): () -> Unit = {
    var shareWith = viewModel.get()!!.getBookname(
        allNewContentByBook.get()!![index].book_num
    ) + " " + (if (utils.APPTYPE == 2) "" else (allNewContentByBook.get()!![index].chapter_num + 1)) + " : " + (allNewContentByBook.get()!![index].verse_num + 1) + "\n\n" + allNewContentByBook.get()!![index].content
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    val shareSub = "Your subject"
    intent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
    intent.putExtra(Intent.EXTRA_TEXT, shareWith)
    ContextCompat.startActivity(context, Intent.createChooser(intent, "ShareWith"), null)
}
