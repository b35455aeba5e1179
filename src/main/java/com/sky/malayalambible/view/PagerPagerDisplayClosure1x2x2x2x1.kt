/*
 * Adds one lazy-list row per verse in the shared verse list. When the list is null it adds
 * nothing. Each row is drawn by PagerPagerDisplayClosure1x2x2x2x1x1, which gets the row index and
 * every shared holder. The holders are AtomicReferences, so each is read when the code runs, not
 * when this object is built.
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

internal class PagerPagerDisplayClosure1x2x2x2x1(
    private val allOldBook: AtomicReference<List<verse>?>,
    private val colosList: AtomicReference<List<Color>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val word: TextFieldValue,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {

        // A null list adds no rows, and an empty list adds zero rows, so the column shows nothing
        // in both cases.
        if (allOldBook.get() != null) {

            // The size is read once here. Each row then builds its own row closure and calls it
            // with the item scope and its index (it). Example: three verses give rows 0, 1 and 2.
            lazyColumn.items(allOldBook.get()!!.size, itemContent = { PagerPagerDisplayClosure1x2x2x2x1x1(
                colosList, fonterFamily, mainActivity, viewModel, allOldBook, word, clipboardManager, toast, loadIssueHandler, navController, context
            )(this, it) })
        }
    }
}
