/*
 * Shares one verse as plain text through the system chooser, using the same book, chapter, verse
 * and text layout that the copy action builds.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x1x1x4x1x1x1x1x1x5(
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allContentByBook: AtomicReference<List<verse>?>,
    private val index: Int,
    private val context: Context
) : () -> Unit {
    override operator fun invoke() {
        // Chapter and verse are shown one higher than stored, and the chapter is dropped when
        // utils.APPTYPE is 2.
        val shareTextContent =
            viewModel.get()!!.getBookname(allContentByBook.get()!![index].book_num) + " " + (if (utils.APPTYPE == 2) "" else allContentByBook.get()!![index].chapter_num + 1) + " : " + (allContentByBook.get()!![index].verse_num + 1) + "\n\n" + (allContentByBook.get()!![index].content)
        val Shareverse = Intent(Intent.ACTION_SEND)
        Shareverse.type = "text/plain"
        Shareverse.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        Shareverse.putExtra(Intent.EXTRA_TEXT, shareTextContent)
        // Wrapping the send intent in a chooser lets the user pick among the apps that accept
        // text/plain.
        ContextCompat.startActivity(
            context, Intent.createChooser(
                Shareverse,
                "ShareWith"
            ), null
        )
    }
}
