/*
 * Builds the item list of a lazy column that shows the verses of allContentByBook, one card per
 * verse. Each card gets a background from colorsList by a wrapped index, and its content is drawn
 * by PagerPagerDisplayClosure1x2x1x1x4x1x1x1. That closure receives the same shared references
 * plus the item's real index. Nothing is added while allContentByBook holds null.
 */
package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Card
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x1x1x4x1(
    private val allContentByBook: AtomicReference<List<verse>?>,
    private val colorsList: AtomicReference<List<Color>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val word: TextFieldValue,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        if (allContentByBook.get() != null) {
            // The item count is read once from the current list, but each card body reads the
            // references again, so both must still hold values when the card is composed.
            lazyColumn.items(allContentByBook.get()!!.size) { index: Int ->
                var localIndex = index
                // Indices 0 through 5 index colorsList directly, so it must hold at least six
                // colors; beyond that the index wraps by 5, so index 7 uses color 2 and index 10
                // uses color 0.
                if (index > 5) {
                    localIndex %= 5
                }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    backgroundColor = colorsList.get()!![localIndex],
                    border = null, elevation = 10.dp,
                    content = { PagerPagerDisplayClosure1x2x1x1x4x1x1x1(
                        fonterFamily,
                        mainActivity,
                        viewModel,
                        allContentByBook,
                        index,
                        word,
                        clipboardManager,
                        toast,
                        loadIssueHandler,
                        navController,
                        context
                    )() }
                )
            }
        }
    }
}
