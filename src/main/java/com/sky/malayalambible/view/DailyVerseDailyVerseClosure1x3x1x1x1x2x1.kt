/*
 * Click action that copies one daily verse to the clipboard and raises a toast. It takes the entry
 * at index from the verse-of-the-day model and gets its book name and verse text from the other
 * two models. It builds a heading, a blank line and the text, then sets utils.ALERTCONTENT before
 * flipping toast to true.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference

class DailyVerseDailyVerseClosure1x3x1x1x1x2x1(
    private val bibleViewModels: AtomicReference<BibleViewModel?>,
    private val verseofthedy: AtomicReference<verse_of_the_day_viewModel?>,
    private val index: Int,
    private val verseviewmodels: AtomicReference<verse_viewModel?>,
    private val clipboardManager: ClipboardManager,
    private val mainActivity: MainActivity,
    private val toast: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The chapter, as Chapter + 1, appears only when APPTYPE is 1, and the verse number is
        // shown one above its stored value, so a stored Verse of "4" gives " : 5"; getverse
        // receives the unshifted 4, and parseInt throws on non-numeric text.
        val str: String = (
            StringBuilder().append(bibleViewModels.get()!!.getBookname(verseofthedy.get()!!.getdata()[index].Book_Id)).append(
                ' '
            )
                .append(if (utils.APPTYPE == 1) (verseofthedy.get()!!.getdata()[index].Chapter + 1) else "")
                .append(" : ").append(
                    (Integer.parseInt(
                        verseofthedy.get()!!.getdata()[index].Verse
                    ) + 1)
                ).append("\n\n")
                .append(
                    verseviewmodels.get()!!.getverse(
                        verseofthedy.get()!!.getdata()[index].Book_Id,
                        verseofthedy.get()!!.getdata()[index].Chapter,
                        Integer.parseInt(verseofthedy.get()!!.getdata()[index].Verse)
                    )
                )
            ).toString()
        clipboardManager.setText(AnnotatedString(str))
        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)
        toast.value = true
    }
}
