/*
 * Shares one verse as plain text through the system chooser, using the same book, chapter and
 * verse text that the copy action builds.
 */
package com.sky.gnbbible.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class ThemeFivePagerThemeFivePagerClosure1x4x1x1x3x1x1x1x1x1x5(
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allContentByBook: AtomicReference<List<verse>?>,
    private val index: Int,
    private val context: Context
) :  Function0<Unit>{
    override fun invoke() {
        // When APPTYPE is 2 the chapter is blank, giving "Name  : 5". Otherwise the stored chapter
        // and verse numbers are shown plus one.
        val text =
            "${viewModel.get()!!.getBookname(allContentByBook.get()!![index].book_num)} ${if (utils.APPTYPE == 2) {""} else (allContentByBook.get()!![index].chapter_num + 1)} : ${allContentByBook.get()!![index].verse_num + 1}\n" +
                "\n" + allContentByBook.get()!![index].content
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Your subject")
            putExtra(Intent.EXTRA_TEXT,text)
        }

        val shareIntent = Intent.createChooser(sendIntent, "ShareWith")
        // Wrapping ACTION_SEND in a chooser lets the user pick the receiving app each time instead
        // of using a saved default.
        ContextCompat.startActivity(context,shareIntent,null)
    }
}
