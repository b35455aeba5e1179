/*
 * Fills a lazy list with one entry per verse held in newTest, and hands the drawing of each entry
 * to PagerPagerDisplayClosure1x2x3x2x1x1. It passes along the shared colour, font, view-model,
 * clipboard, toast, load-issue and navigation state. The references themselves are passed on, not
 * their contents, so each item reads whatever they hold when it composes.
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

internal class PagerPagerDisplayClosure1x2x3x2x1(
    private val newTest: AtomicReference<List<verse>?>,
    private val colosList: AtomicReference<List<Color>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val word: TextFieldValue,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val LoadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context,
) : Function1<LazyListScope, kotlin.Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // A null list adds no items at all, and an empty list gives a count of zero, so the column
        // stays blank in both cases.
        if (newTest.get() != null) {
            // The item count is fixed by the size read here. Each item gets its position through
            // it and its LazyItemScope through this.
            val allNewContentByBook = newTest.get()

            // One item per verse in the current list
            lazyColumn.items(
                allNewContentByBook!!.size,
                itemContent = { PagerPagerDisplayClosure1x2x3x2x1x1(
                    colosList,
                    fonterFamily,
                    mainActivity,
                    viewModel,
                    newTest,
                    word,
                    clipboardManager,
                    toast,
                    LoadIssueHandler,
                    navController,
                    context
                )(this, it) }
            )
        }
    }
}
