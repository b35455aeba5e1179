/*
 * Copies one verse to the clipboard as its book name, chapter, verse number and text, then raises
 * the shared toast flag with the localized copied message.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x1x1x4x1x1x1x1x1x1(
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allContentByBook: AtomicReference<List<verse>?>,
    private val index: Int,
    private val clipboardManager: ClipboardManager,
    private val mainActivity: MainActivity,
    private val toast: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        // Stored chapter and verse numbers are shown one higher, so chapter_num 0 and verse_num 2
        // give "Name 1 : 3". When utils.APPTYPE is 2 the chapter is left out.
        val copytext =
            viewModel.get()!!.getBookname(allContentByBook.get()!![index].book_num) + " " + (if (utils.APPTYPE == 2) "" else allContentByBook.get()!![index].chapter_num + 1) + " : " + (allContentByBook.get()!![index].verse_num + 1) + "\n\n" + (allContentByBook.get()!![index].content)
        clipboardManager.setText(AnnotatedString(copytext))
        utils.ALERTCONTENT =
            mainActivity.resources.getString(R.string.label_copied_successfully)
        toast.value = true
    }
}
