/*
 * Click action that shares one daily verse as plain text. It builds a book, chapter and verse
 * heading plus the verse text from the three view models, and ShareText sends the result through
 * an ACTION_SEND intent wrapped in a system chooser.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference

class DailyVerseDailyVerseClosure1x3x1x1x1x2x5(
    private val bibleViewModels: AtomicReference<BibleViewModel?>,
    private val verseofthedy: AtomicReference<verse_of_the_day_viewModel?>,
    private val index: Int,
    private val verseviewmodels: AtomicReference<verse_viewModel?>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // Here the chapter is left out only when APPTYPE is 2 and otherwise appears as Chapter +
        // 1; the verse number is shown one higher, so a stored Verse of "4" reads " : 5", while
        // getverse gets the unshifted 4.
        ShareText(
            mainActivity, (
                    bibleViewModels.get()!!.getBookname(verseofthedy.get()!!.getdata()[index].Book_Id) + " "
                            + (if (utils.APPTYPE == 2) "" else (verseofthedy.get()!!.getdata()[index].Chapter + 1))
                            + " : " + ((Integer.parseInt(
                        verseofthedy.get()!!.getdata()[index].Verse
                    ) + 1))
                            + "\n"
                            + "\n" + verseviewmodels.get()!!.getverse(
                        verseofthedy.get()!!.getdata()[index].Book_Id,
                        verseofthedy.get()!!.getdata()[index].Chapter,
                        Integer.parseInt(verseofthedy.get()!!.getdata()[index].Verse)
                    )
                    )
        )
    }
}

fun ShareText(context: Context, value: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        putExtra(Intent.EXTRA_TEXT, value)
    }

    // createChooser makes the system show an app picker titled "ShareWith" each time, rather than
    // reusing a default sharing app.
    val shareIntent = Intent.createChooser(sendIntent, "ShareWith")
    ContextCompat.startActivity(context, shareIntent, null)

}
