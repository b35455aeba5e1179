/*
 * Fills a LazyColumn with one row per verse held in allNewContentByBook, and hands every captured
 * value to PagerPagerDisplayClosure1x2x3x4x1x1, which draws a single row by index. The
 * AtomicReference fields are read through get() at invoke time, so the list uses whatever they
 * hold at that moment.
 */
package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

// The New Testament results of one book, as PagerPagerDisplayClosure1x2x2x4x1 lists the Old Testament's.
internal class PagerPagerDisplayClosure1x2x3x4x1(
    private val allNewContentByBook: AtomicReference<List<verse>?>,
    private val colosList: AtomicReference<List<Color>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val word: TextFieldValue,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val navController: NavHostController,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // While the list reference is still null nothing is emitted, and the column stays empty.
        if (allNewContentByBook.get() != null) {
            // Only the count goes in here; the row closure gets the reference and the index and
            // looks up the verse itself. For a book with 31 results, it runs with indexes 0
            // through 30.
            lazyColumn.items(
                allNewContentByBook.get()!!.size,
                itemContent = { PagerPagerDisplayClosure1x2x3x4x1x1(
                    colosList, fonterFamily, mainActivity, viewModel, allNewContentByBook, word,
                    clipboardManager, toast, navController, context
                )(this, it) }
            )
        }
    }
}
