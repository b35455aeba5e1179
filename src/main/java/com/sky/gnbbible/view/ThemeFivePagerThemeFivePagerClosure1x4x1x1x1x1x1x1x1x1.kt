/*
 * Handles a tap on the copy action for one verse in allBooksContent. It builds a text of the form
 * "book chapter : verse", then a blank line, then the verse content. It puts that text on the
 * clipboard, sets the alert message and raises the toast flag.
 */
package com.sky.gnbbible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1x1x1x1x1(
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allBooksContent: AtomicReference<List<verse>?>,
    private val index: Int,
    private val clipboardManager: ClipboardManager,
    private val mainActivity: MainActivity,
    private val toast: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        // Chapter and verse numbers get 1 added. For example, chapter_num 2 and verse_num 4 give
        // "Name 3 : 5". When APPTYPE is 2 the chapter is left out, giving "Name  : 5" with two
        // spaces. viewModel and the list must be non-null.
        val str: String = (viewModel.get()!!.getBookname(allBooksContent.get()!![index].book_num)
                + " " + (if (utils.APPTYPE == 2) "" else allBooksContent.get()!![index].chapter_num + 1)
                + " : " + (allBooksContent.get()!![index].verse_num + 1) + "\n\n"
                + allBooksContent.get()!![index].content)
        clipboardManager.setText(AnnotatedString(str))
        // The message is set before the toast flag turns true.
        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)
        toast.value = true
    }
}
