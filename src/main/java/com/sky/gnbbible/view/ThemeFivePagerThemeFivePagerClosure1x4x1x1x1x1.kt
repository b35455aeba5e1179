/*
 * Renders one lazy-list item as a full-width, padded, elevated card. Its background comes from a
 * shared color list, and its body comes from building and invoking the per-item body closure with
 * the same shared state plus the item index. The AtomicReference holders are read with get()!!, so
 * colors must be set before the item composes. The other references are passed on unchanged for
 * the body to read.
 */
package com.sky.gnbbible.view

import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import android.content.Context
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1(
    private val colors: AtomicReference<List<Color>?>,
    private val mainActivity: MainActivity,
    private val fontFamily: FontFamily,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allBooksContent: AtomicReference<List<verse>?>,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexes 0 through 5 pick that color directly and larger ones wrap by five. For example,
        // index 7 gives 2 and index 10 gives 0, so the color list needs at least six entries.
        var colorsIndex = index
        if (index > 5) {
            colorsIndex = index % 5
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            backgroundColor = colors.get()!![colorsIndex],
            elevation = 10.dp,
            content = { ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1x1(
                mainActivity,
                fontFamily,
                viewModel,
                allBooksContent,
                index, clipboardManager, toast, loadIssueHandler, navController, context
            )() },
        )
    }
}
