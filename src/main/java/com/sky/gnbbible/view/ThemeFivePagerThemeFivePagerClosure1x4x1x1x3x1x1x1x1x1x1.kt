/*
 * Copies one verse, chosen by index from the shared list, to the clipboard and then shows a
 * confirmation. The message text is stored in utils.ALERTCONTENT before toast is set, so the toast
 * reads the new text.
 */
package com.sky.gnbbible.view

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.MutableState

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class ThemeFivePagerThemeFivePagerClosure1x4x1x1x3x1x1x1x1x1x1(
    
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allContentByBook: AtomicReference<List<verse>?>,
    private val index: Int,
    private val clipboardManager: ClipboardManager,
    private val mainActivity: MainActivity,
    private val toast: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Stored numbers are shown plus one, so chapter_num 2 and verse_num 4 give "Name 3 : 5".
        // When APPTYPE is 2 the chapter is left blank.
        val text =
            "${viewModel.get()!!.getBookname(allContentByBook.get()!![index].book_num)} ${if (utils.APPTYPE == 2) {""} else (allContentByBook.get()!![index].chapter_num + 1)} : ${allContentByBook.get()!![index].verse_num + 1}\n" +
                    "\n" + allContentByBook.get()!![index].content
        clipboardManager.setText(AnnotatedString((text)))

        utils.ALERTCONTENT=mainActivity.resources.getString(R.string.label_copied_successfully)

        toast.value= true
    }
}
