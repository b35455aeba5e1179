/*
 * Handles a tap on one recent-search entry: it shows the loader at once, then runs the rest in a
 * coroutine on the given scope. Inside it clears focus and moves the tapped string to the end of
 * the recent list. It saves that list, records the size of the result list for the current tab and
 * puts the string in the search field. Other code sees the result through shared state: the
 * AtomicReference lists, the MutableState flags, and utils values such as loader, word and
 * recendSearchview.
 */
package com.sky.gnbbible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.loader
import com.sky.malayalambible.view.recendSearchview
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.word
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ThemeFivePagerThemeFivePagerClosure1x2x1x1(
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val revlist: AtomicReference<List<String>?>,
    private val index: Int,
    private val mainActivity: MainActivity,
    private val allBooksContent: AtomicReference<List<verse>?>,
    private val allBibleSize: MutableState<Int>,
    private val allOldBook: AtomicReference<List<verse>?>,
    private val oldBibleSize: MutableState<Int>,
    private val newTest: AtomicReference<List<verse>?>,
    private val newBibleSize: MutableState<Int>,
    private val pause: MutableState<Boolean>,
    private val sea: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        // This is set before launch, so the loader turns on before any of the coroutine body runs.
        loader.value = true


        scope.launch {
            focusManager.clearFocus()
            // revlist must be non-null and index in range, or this line throws.
            val s = revlist.get()!![index]
            // Move the selected entry to the end of the recent searches
            recendSearchview.removeAt(recendSearchview.indexOf(s))
            // Adding at size appends. For example, tapping b in [a, b, c] gives [a, c, b]. s must
            // already be in the list, because indexOf gives -1 when it is absent and removeAt(-1)
            // throws. Only the first copy of s is removed.
            recendSearchview.add(recendSearchview.size, s)
            // Saves the reordered list under recentsearchListKey.
            utils.sharedHelper.setLists(
                recendSearchview,
                mainActivity,
                utils.recentsearchListKey
            )
            // A tabIndex of 0 uses allBooksContent, 1 uses allOldBook and any other value uses
            // newTest. A null list leaves its size state unchanged.
            if (tabIndex == 0) {
                if (allBooksContent.get() != null) {
                    allBibleSize.value = allBooksContent.get()!!.size
                    println("valueis " + allBibleSize.value)
                }
            } else if (tabIndex == 1) {
                if (allOldBook.get() != null) {
                    oldBibleSize.value = allOldBook.get()!!.size
                    println("valueis " + oldBibleSize.value)
                }
            } else {
                if (newTest.get() != null) {
                    newBibleSize.value = newTest.get()!!.size
                    println("valueis " + newBibleSize.value)
                }
            }
            word = TextFieldValue(s)
            val handler = Handler(Looper.getMainLooper())
            // sea turns true 800 ms later on the main looper. This post does not belong to the
            // coroutine, so cancelling scope does not stop it.
            handler.postDelayed({ sea.value = true }, 800)
            if (pause.value) {
                pause.value = false
            }
        }

    }
}
