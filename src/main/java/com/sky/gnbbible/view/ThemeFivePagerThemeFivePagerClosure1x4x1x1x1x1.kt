package com.sky.gnbbible.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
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
    private val dirty: Int,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allBooksContent: AtomicReference<List<verse>?>,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed1: Int
    ) {
        // Skip recomposition when the index is known to be unchanged
        var changedIndex = changed1
        if (changed1 and 0x70 == 0) {
            changedIndex = changedIndex or (if (composer.changed(index)) 32 else 16)
        }
        if (changedIndex and 0x2d1 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2052989366,
                    changed1,
                    -1,
                    "com.sky.gnbbible.view.theme_Five_pager.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (theme_Five_pager.kt:442)"
                )
            }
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
                content = composableLambda(
                    composer,
                    1427429849,
                    true,
                    ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1x1(
                        mainActivity,
                        fontFamily,
                        dirty,
                        viewModel,
                        allBooksContent,
                        index,clipboardManager, toast,loadIssueHandler, navController, context
                    )
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
