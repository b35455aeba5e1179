/*
 * Shares the selected quote as text, keeping textsharehandle false for 1000 ms and then setting it
 * back to true.
 */
package com.sky.malayalambible.view.TextQuotes

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity

internal class TextquoteseditorAlertClosure2x1x1x2x3x2x1x1(
    private val textsharehandle: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val selectedIndex: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        textsharehandle.value = false
        // Throws if textresponseedit is null or selectedIndex is outside data. The text is the
        // quote, a newline, a dash, the author and two spaces.
        val quotes = textresponseedit!!.data[selectedIndex.value].quotes_name + " \n -" + textresponseedit!!.data[selectedIndex.value].author + "  "
        ShareText(mainActivity, quotes)
        val handler = Handler(Looper.getMainLooper())

        // re-enable sharing after a short delay
        handler.postDelayed({
            textsharehandle.value = true
        }, 1000)
    }
}
