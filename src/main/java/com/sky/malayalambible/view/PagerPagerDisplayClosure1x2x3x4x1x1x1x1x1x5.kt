/*
 * Shares one verse as plain text through the system chooser, using the same heading as the copy
 * action followed by a blank line and the verse text.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x3x4x1x1x1x1x1x5(
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allNewContentByBook: AtomicReference<List<verse>?>,
    private val index: Int,
    private val context: Context,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Chapter and verse are shown one higher than stored, and the chapter is dropped when
        // utils.APPTYPE is 2.
        val chapterName =
            viewModel.get()!!.getBookname(allNewContentByBook.get()!![index].book_num) + " " + (if (utils.APPTYPE == 2) "" else allNewContentByBook.get()!![index].chapter_num + 1) + " : " + (allNewContentByBook.get()!![index].verse_num + 1)
        val body =
            chapterName + "\n\n" + allNewContentByBook.get()!![index].content
        val subject = "Your subject"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // createChooser lets the user pick the target app, and no launch options are passed.
        ContextCompat.startActivity(context, Intent.createChooser(intent, "ShareWith"), null)
    }
}
