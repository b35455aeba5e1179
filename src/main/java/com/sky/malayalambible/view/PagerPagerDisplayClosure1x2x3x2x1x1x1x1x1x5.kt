/*
 * Shares one verse through the system chooser as a plain-text ACTION_SEND intent, with a fixed
 * subject and the same "Book chapter : verse" layout that the copy action builds.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x3x2x1x1x1x1x1x5(
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val newTest: AtomicReference<List<verse>?>,
    private val index: Int,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // Zero-based chapter and verse become one-based, and the chapter is left out when
        // utils.APPTYPE is 2. newTest must be non-null and contain index when this runs.
        val content =
            "${viewModel.get()!!.getBookname(newTest.get()!![index].book_num)} ${if (utils.APPTYPE == 2) "" else (newTest.get()!![index].chapter_num + 1).toString()} : ${
                newTest.get()!![index].verse_num + 1
            }\n\n${newTest.get()!![index].content}"
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.SUBJECT", "Your subject")
        intent.putExtra("android.intent.extra.TEXT", content)
        // Wrapping the intent in createChooser makes the user pick a target app each time, rather
        // than a saved default handler taking it.
        ContextCompat.startActivity(context, Intent.createChooser(intent, "ShareWith"), null)
    }
}
