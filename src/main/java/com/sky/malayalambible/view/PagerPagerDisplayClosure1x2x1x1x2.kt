/*
 * Renders a lazy list of verse cards. Each verse in the shared list gets one Card with a cycling
 * background colour, and the card body goes to PagerPagerDisplayClosure1x2x1x1x2x1x1 along with
 * the verse index and the same shared references. The references are read when the list is built.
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
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class PagerPagerDisplayClosure1x2x1x1x2(
    private val allBooksContent: AtomicReference<List<verse>?>,
    private val colorsList: AtomicReference<List<Color>?>,
    private val fontFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val word: TextFieldValue,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context
) : (LazyListScope) -> Unit {
    /**
     * Does nothing while the verse list is still null, so the column stays empty until that
     * reference is set.
     */
    override operator fun invoke(lazyColumn: LazyListScope) {
        val content = allBooksContent.get()
        if (content != null) {
            // Adds one item per verse; the body uses this index to look the verse up again in
            // allBooksContent.
            lazyColumn.items(content.size) { index ->
                // card background colours repeat in a cycle
                val cardIndex = if (index > 5) index % 5 else index
                // The same 10 dp value sets both the outer padding and the card shadow.
                val elevation = 10f
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dp(elevation)),
                    backgroundColor = colorsList.get()!![cardIndex],
                    elevation = Dp(elevation),
                    content = { PagerPagerDisplayClosure1x2x1x1x2x1x1(
                        fontFamily,
                        mainActivity,
                        viewModel,
                        allBooksContent,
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
