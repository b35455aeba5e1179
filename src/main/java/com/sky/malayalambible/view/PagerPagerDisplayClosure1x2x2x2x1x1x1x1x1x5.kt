/*
 * Click handler that builds the same reference text as the copy action and sends it as plain text
 * through the system share chooser.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat.startActivity
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * The view model and verse-list holders must both be set, and index must be inside the list,
 * before this is invoked.
 */
internal class PagerPagerDisplayClosure1x2x2x2x1x1x1x1x1x5(private val viewModel: AtomicReference<BibleViewModel?>, private val allOldBook: AtomicReference<List<verse>?>, private val index:Int, private val context:Context):(() -> Unit){
    override fun invoke() {
        // The format matches copying. Chapter 2 and verse 4, stored zero-based, show as "3 : 5",
        // and the chapter is dropped when APPTYPE is 2.
        val shareText = viewModel.get()!!.getBookname(allOldBook.get()!![index].book_num).toString() + " " + (if(utils.APPTYPE==2) "" else allOldBook.get()!![index].chapter_num + 1) + " : " + (allOldBook.get()!![index].verse_num + 1) + "\n\n" + allOldBook.get()!![index].content

        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)

        // createChooser wraps the send intent so the user always picks the target app. The options
        // bundle is null.
        startActivity(context, Intent.createChooser(sharingIntent, "ShareWith"), null)
    }
}
