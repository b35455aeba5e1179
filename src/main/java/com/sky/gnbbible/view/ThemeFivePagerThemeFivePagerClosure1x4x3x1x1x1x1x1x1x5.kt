/*
 * Shares one verse as plain text through the system chooser, and is used as a no-argument
 * callback. The text is built the same way as the copy action's label.
 */
package com.sky.gnbbible.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class ThemeFivePagerThemeFivePagerClosure1x4x3x1x1x1x1x1x1x5(
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val newTest: AtomicReference<List<verse>?>,
    private val index: Int,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Chapter and verse are shown plus one, and APPTYPE 2 leaves out the chapter. So verse_num
        // 0 gives "Name  : 1", then a blank line and the verse text.
        val clip = (viewModel.get()!!.getBookname(
            newTest.get()!!.get(index).book_num
        ) + " " + (if (utils.APPTYPE == 2) "" else newTest.get()!!.get(index).chapter_num + 1) + " : " + (newTest.get()!!.get(
            index
        ).verse_num + 1) + "\n" + "\n" + newTest.get()!!.get(index).content).toString()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        shareIntent.putExtra(Intent.EXTRA_TEXT, clip)
        // createChooser makes the user pick the receiving app each time rather than using a
        // default app.
        ContextCompat.startActivity(context, Intent.createChooser(shareIntent, "ShareWith"), null)
    }
}
