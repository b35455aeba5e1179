/*
 * Runs the search when the keyboard action key is pressed and records the query in a persisted
 * list of recent searches. It shares top-level state with the sibling closures: word holds the
 * query, loader is switched on here, and recendSearchview is the in-memory list saved through
 * utils.sharedHelper. The list keeps at most ten entries, oldest at index 0. The sea reference is
 * forced with !!, so it must hold a state before this runs.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.sky.malayalambible.MainActivity
import java.util.concurrent.atomic.AtomicReference

class ThemeFiveSearchThemeFiveSearchClosure1x1x2x1x1x1x1x1(
    private val keyboardController: SoftwareKeyboardController?,
    private val mainActivity: MainActivity,
    private val sea: AtomicReference<MutableState<Boolean>?>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        val handler = Handler(Looper.getMainLooper())
        // Posted to the main looper, so sea turns true 800 ms later, after the rest of this method
        // has already run.
        handler.postDelayed({ sea.get()!!.value = true }, 800)
        keyboardController?.hide()
        loader.value = true
        // Queries shorter than three characters after trimming still show the loader but are not
        // recorded.
        if (word.text.trim().length >= 3) {
            if (word.text.isNotEmpty()) {
                // A new query is appended. When the list already holds ten, the oldest entry is
                // dropped first, so the size stays at ten.
                if (!recendSearchview.contains(word.text)) {
                    if (word.text.isNotEmpty()) {
                        utils.sharedHelper.putBoolean(
                            mainActivity,
                            utils.recentsearchListKey_is_avilable,
                            true
                        )
                        if (recendSearchview.size < 10) {
                            recendSearchview.add(word.text.trim())
                            utils.sharedHelper.setLists(
                                recendSearchview,
                                mainActivity,
                                utils.recentsearchListKey
                            )
                        } else {
                            recendSearchview.removeAt(0)
                            recendSearchview.add(word.text.trim())
                            utils.sharedHelper.setLists(
                                recendSearchview,
                                mainActivity,
                                utils.recentsearchListKey
                            )
                        }
                    }
                } else {
                    // A repeated query is removed and then re-appended, which moves it to the
                    // newest end. Example: in a list of five with the query at index 2, it ends at
                    // index 4 and the size stays five.
                    recendSearchview.removeAt(recendSearchview.indexOf(word.text))
                    if (word.text.isNotEmpty()) {
                        utils.sharedHelper.putBoolean(
                            mainActivity,
                            utils.recentsearchListKey_is_avilable,
                            true
                        )
                        if (recendSearchview.size < 10) {
                            recendSearchview.add(word.text.trim())
                            utils.sharedHelper.setLists(
                                recendSearchview,
                                mainActivity,
                                utils.recentsearchListKey
                            )
                        } else {
                            recendSearchview.removeAt(0)
                            recendSearchview.add(word.text.trim())
                            utils.sharedHelper.setLists(
                                recendSearchview,
                                mainActivity,
                                utils.recentsearchListKey
                            )
                        }
                    }
                }
            }
        }
    }
}
