/*
 * Handles a click by sharing one verse as plain text through the system share chooser. The text is
 * built the same way as in the copy handler: the book name, the chapter and verse with one added
 * to each, a blank line, and then the verse content.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.view.utils.Companion.APPTYPE
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x5 (private val viewModel: AtomicReference<BibleViewModel?>,
                        private val allBooksContent: AtomicReference<List<verse>?>,
                        private val index : Int,
                        private val context: Context) : Function0<Unit> {

    override fun invoke() {
        val versetobeCopy = buildString {
            append(viewModel.get()!!.getBookname(allBooksContent.get()!![index].book_num ))
            append(" ")
            append(if (APPTYPE == 2) "" else (allBooksContent.get()!![index].chapter_num + 1))
            append(" : ")
            append((allBooksContent.get()!![index].verse_num + 1))
            append("\n\n")
            append(allBooksContent.get()!![index].content)
        }

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, versetobeCopy)
            type = "text/plain"
            // A fixed subject and a fixed chooser title are sent with the text, and receiving apps
            // may ignore the subject.
            putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        }
        // createChooser wraps the send intent, so the user picks a target app each time instead of
        // a saved default handling it.
        ContextCompat.startActivity(context,Intent.createChooser(sendIntent, "ShareWith"),null)
    }
}
