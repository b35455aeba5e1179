/*
 * Handles a click by copying one verse to the clipboard and then raising a toast. The text comes
 * from the verse at index in allBooksContent plus the view model's book name. The shared alert
 * text is set just before the toast flag is turned on.
 */
package com.sky.malayalambible.view

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils.Companion.ALERTCONTENT
import com.sky.malayalambible.view.utils.Companion.APPTYPE
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x1 (private val viewModel: AtomicReference<BibleViewModel?>,
                       private val allBooksContent: AtomicReference<List<verse>?>,
                       private val index : Int,
                       private val clipboardManager: ClipboardManager,
                       private val mainActivity: MainActivity,
                       private val toast: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {
        val versetobeCopy = buildString {
            append(viewModel.get()!!.getBookname(allBooksContent.get()!![index].book_num ))
            append(" ")
            // One is added to the stored chapter and verse numbers, so chapter_num 2 and verse_num
            // 15 give "3 : 16". When APPTYPE is 2 the chapter is left out and only the verse
            // number follows the name.
            append(if (APPTYPE == 2) "" else (allBooksContent.get()!![index].chapter_num + 1))
            append(" : ")
            append((allBooksContent.get()!![index].verse_num + 1))
            append("\n\n")
            append(allBooksContent.get()!![index].content)
            }

        clipboardManager.setText(AnnotatedString(versetobeCopy))
        val bookCopied =  mainActivity.resources.getString(R.string.label_copied_successfully)
        // The alert text is set before toast.value flips, so the new text is already in place when
        // the flag turns on.
        ALERTCONTENT = bookCopied
        toast.value = true
    }
}
