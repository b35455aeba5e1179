/*
 * Returns the composable content lambda for a pager, which calls it with each page index. Every
 * page draws a light-gray Column, aligned top-start, that wraps a LazyColumn whose items come from
 * one of two builder functions. The shared AtomicReferences are handed through without being read
 * here, so the builders see whatever values they hold when they run.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerScope
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Pager page content: the first page shows the full list, every other page the compact one.
internal fun MenuScreenMenuscreenClosure3x1x1x4(
    readName: AtomicReference<List<Book>?>,
    vm: AtomicReference<BibleViewModel?>,
    mainActivity: MainActivity,
    darkMode: AtomicReference<MutableState<Boolean>?>,
    counter: AtomicReference<MutableState<Boolean>?>,
    scopeRef: AtomicReference<CoroutineScope?>,
    menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>,
    booknames: ModalBottomSheetState,
    navController: NavController,
    statuesbarColor: Int,
    marker: AtomicReference<mark_viewModel?>
): @Composable PagerScope.(Int) -> Unit = { page ->
    when (page) {
        // Only index 0 takes this branch. Index 1, 2 or any other value, negative ones included,
        // goes to else, so every page past the first is built the same way.
        0 -> Column(
            Modifier
                .background(color = Color.LightGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The builder is called on each composition of this page and returns the LazyListScope
            // content. This branch passes all eleven values, including the coroutine scope, loader
            // flag, sheet state and nav controller.
            LazyColumn(
                content = MenuScreenMenuscreenClosure3x1x1x4x1x1(
                    readName,
                    vm,
                    mainActivity,
                    darkMode,
                    counter,
                    scopeRef,
                    menuscreenToHomeLoader,
                    booknames,
                    navController,
                    statuesbarColor,
                    marker
                )
            )
        }

        else -> Column(
            Modifier
                .background(color = Color.LightGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This builder gets seven of the eleven values and leaves out the coroutine scope,
            // loader flag, bottom sheet state and nav controller.
            LazyColumn(
                content = MenuScreenMenuscreenClosure3x1x1x4x2x1(
                    readName,
                    vm,
                    mainActivity,
                    darkMode,
                    counter,
                    statuesbarColor,
                    marker
                )
            )
        }
    }
}
