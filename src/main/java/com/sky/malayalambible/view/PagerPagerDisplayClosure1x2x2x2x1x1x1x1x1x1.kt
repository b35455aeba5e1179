/*
 * Click handler that builds a reference string for one verse from the list, puts it on the
 * clipboard, stores the "copied" message in utils.ALERTCONTENT and sets the toast flag to true.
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

/**
 * Both AtomicReference holders must be set when this runs, and index must be inside allOldBook, or
 * the !! dereference or the list access throws.
 */
internal class PagerPagerDisplayClosure1x2x2x2x1x1x1x1x1x1(private val viewModel: AtomicReference<BibleViewModel?>, private val allOldBook: AtomicReference<List<verse>?>, private val index: Int, private val clipboardManager: ClipboardManager, private val mainActivity: MainActivity, private val toast: MutableState<Boolean>): (() -> Unit){
    override fun invoke() {
        // Chapter and verse are stored zero-based and shown one-based. For example, name "X",
        // chapter_num 2 and verse_num 4 give "X 3 : 5", then a blank line, then the content. When
        // APPTYPE is 2 the chapter is left out, which gives "X  : 5".
        val text = viewModel.get()!!.getBookname(allOldBook.get()!![index].book_num).toString() + " " + (if(utils.APPTYPE==2) "" else allOldBook.get()!![index].chapter_num + 1) + " : " + (allOldBook.get()!![index].verse_num + 1) + "\n\n" + allOldBook.get()!![index].content
        clipboardManager.setText(AnnotatedString(text))
        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)
        toast.value = true
    }
}
