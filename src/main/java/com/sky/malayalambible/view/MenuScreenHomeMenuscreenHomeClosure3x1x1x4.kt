/*
 * Builds the composable body of each pager page and picks one of two lazy lists by page index. The
 * AtomicReference holders and state objects are passed through unchanged to the two list-content
 * builders, which read whatever each reference holds when they run. Only page 0 receives the
 * coroutine scope, loader flag, bottom sheet state and NavController. Every other index, including
 * any above 1, gets the shorter builder.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerScope
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.atomic.AtomicReference

// Pager page content: page 0 shows the first tab's list, every other page the second tab's list.
fun MenuScreenHomeMenuscreenHomeClosure3x1x1x4(
    readName: AtomicReference<List<Book>?>,
    vm: AtomicReference<BibleViewModel?>,
    mainActivity: MainActivity,
    darkmode: AtomicReference<MutableState<Boolean>?>,
    counter: AtomicReference<MutableState<Boolean>?>,
    scope: AtomicReference<CoroutineScope?>,
    menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>,
    booknames: ModalBottomSheetState,
    navController: NavController,
    statuebarColor: Int,
    marker: AtomicReference<mark_viewModel?>
): @Composable PagerScope.(Int) -> Unit = { tabIndex ->
    println("tabIndex $tabIndex")

    if (tabIndex == 0) {
        // Both branches use the same light gray Column, so the pages differ only in the content
        // handed to LazyColumn.
        Column(modifier = Modifier.background(Color.LightGray)) {
            // The builder is called during each composition of this page, so it sees the current
            // values of the shared references.
            LazyColumn(
                content = MenuScreenHomeMenuscreenHomeClosure3x1x1x4x1x1(
                    readName,
                    vm,
                    mainActivity,
                    darkmode,
                    counter,
                    scope,
                    menuscreenToHomeLoader,
                    booknames,
                    navController,
                    statuebarColor,
                    marker
                )
            )
        }
    } else {
        Column(modifier = Modifier.background(Color.LightGray)) {
            // This builder gets no scope, loader, sheet state or NavController, so the second list
            // cannot reach them through these arguments.
            LazyColumn(
                content = MenuScreenHomeMenuscreenHomeClosure3x1x1x4x2x1(
                    readName,
                    vm,
                    mainActivity,
                    darkmode,
                    counter,
                    statuebarColor,
                    marker
                )
            )
        }
    }
}
