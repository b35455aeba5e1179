/*
 * Composes a column with a white title card above a five-column lazy grid, passing the state
 * holders it receives straight through to the builder of each part. Most state arrives as
 * AtomicReference holders of MutableState, so callees reach the current state through get()
 * instead of getting fixed values. The title card gets four of these holders, while the grid
 * content builder gets nearly all of them plus a cell color reference made here.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Has no logic beyond composition: every constructor value is passed on unchanged, and bookNames,
 * the bottom sheet state, goes to the grid content builder along with the book and chapter number
 * holders.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class HomeHomeClosure12x1x1(private val bookTitle: AtomicReference<MutableState<String>?>,
                             private val fontFamily: AtomicReference<MutableState<FontFamily>?>,
                             private val mainActivity: MainActivity,
                             private val counter: AtomicReference<MutableState<Boolean>?>,
                             private val counters: AtomicReference<MutableState<Int>?>,
                             private val marker: AtomicReference<mark_viewModel?>,
                             private val tempBookNumber: AtomicReference<MutableState<Int>?>,
                             private val bookNum: AtomicReference<MutableState<Int>?>,
                             private val chapterNum: AtomicReference<MutableState<Int>?>,
                             private val bookNames: ModalBottomSheetState,
                             private val readyToDraw: AtomicReference<MutableState<Boolean>?>,
                             private val fontSizeValue: AtomicReference<MutableState<Float>?>,
                             private val fontSizeRange: AtomicReference<FontSizeRange?>, private val ttsIndex: AtomicReference<MutableState<Int>?>,
                             private val verseIndex: AtomicReference<MutableState<Int>?>,
                             private val text: AtomicReference<MutableState<AnnotatedString>?>,
                             private val verModel: AtomicReference<verse_viewModel?>,
                             private val state: AtomicReference<MutableState<Boolean>?>,
                             private val scope: CoroutineScope,
                             private val boolean: AtomicReference<MutableState<Boolean>?>,
                             private val verse: AtomicReference<verse_viewModel?>,
                             private val pagerStateForLazyColumn: LazyListState) {

    // Emits Compose UI, so an instance must be invoked from inside composition.
    @Composable
    operator fun invoke() {
        Column {
            // The 46 dp height fixes the size of the title bar whatever its text is, and the title
            // composable is built and invoked in one expression.
            Card(
                backgroundColor = Color(android.graphics.Color.parseColor("#FFFFFF")),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                content = { HomeHomeClosure12x1x1x1x1(bookTitle, fontFamily, mainActivity, counter)() } //card book title
            )
            Box {
                // Created inside the Box block without remember, so it starts as White each time
                // this block composes; the grid content builder gets this same reference.
                val cellColor = AtomicReference<Color?>(Color.White)

                // GridCells.Fixed(5) splits the full width into five equal columns, and the
                // builder passed here supplies the grid's items.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5), content = HomeHomeClosure12x1x1x1x2x1(counters, marker, tempBookNumber, cellColor, bookNum, chapterNum,
                        bookNames, readyToDraw, fontSizeValue, fontSizeRange, mainActivity, ttsIndex,
                        counter, verseIndex, text, verModel, state, scope, boolean, verse, pagerStateForLazyColumn, fontFamily)
                )

            }
        }
    }
}
