/*
 * Shares one verse, picked by index, as plain text through the system share chooser. It builds the
 * same "Book chapter : verse" heading and content as the copy action.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x2x4x1x1x1x1x1x5(
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allOldContentByBook: AtomicReference<List<verse>?>,
    private val index: Int,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        // Chapter and verse are shown plus one, and the chapter is left out when APPTYPE is 2.
        // Example: chapter_num 0 and verse_num 0 give "Name 1 : 1".
        val strsharecopy: String = viewModel.get()!!.getBookname(allOldContentByBook.get()!![index].book_num) + " " + (if (utils.APPTYPE == 2) "" else allOldContentByBook.get()!![index].chapter_num + 1) + " : " + (allOldContentByBook.get()!![index].verse_num + 1) + "\n\n" + allOldContentByBook.get()!![index].content
        // An ACTION_SEND intent with type text/plain carries the verse in EXTRA_TEXT and a subject
        // in EXTRA_SUBJECT.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Your subject")
            putExtra(Intent.EXTRA_TEXT, strsharecopy)
        }
        // Wrapping the intent in createChooser lets the user pick the target app. The options
        // bundle is null.
        ContextCompat.startActivity(
            context,
            Intent.createChooser(sendIntent, "ShareWith"),
            null
        )
    }
}
