/*
 * Shares one verse as plain text through the system chooser. It builds the same reference heading
 * that the clipboard copy uses, adds the verse content after it, and adds a fixed subject extra.
 */
package com.sky.gnbbible.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class ThemeFivePagerThemeFivePagerClosure1x4x2x1x1x1x1x1x1x5(
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allOldBook: AtomicReference<List<verse>?>,
    private val index: Int,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // Same reference format as the copy action: zero-based numbers are shown plus one, and the
        // chapter is left out when utils.APPTYPE is 2.
        val ref = "${
            viewModel.get()!!.getBookname(allOldBook.get()!![index].book_num)
        } ${if (utils.APPTYPE == 2) "" else allOldBook.get()!![index].chapter_num + 1} : ${allOldBook.get()!![index].verse_num + 1}\n\n"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        intent.putExtra(Intent.EXTRA_TEXT, ref + allOldBook.get()!![index].content)
        // A chooser is started instead of the send intent directly, so the user can pick the
        // target app each time.
        ContextCompat.startActivity(context, Intent.createChooser(intent, "ShareWith"), null)
    }
}
