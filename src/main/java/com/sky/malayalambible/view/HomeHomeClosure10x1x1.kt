/*
 * Lays out the home screen's book section as a column: a full-width white title card on top, then
 * a lazy grid of five columns. The constructor's AtomicReference holders of Compose state and view
 * models are not read here. They are only passed on: title, font and counter go to the card
 * content, and most of the rest goes to the grid content. Both child objects get the same counter
 * and fonterFamily references, so a value set through one is seen by the other.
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

/** Title card followed by the five-column grid of books. */
internal class HomeHomeClosure10x1x1(private val bookTitle: AtomicReference<MutableState<String>?>, private val fonterFamily: AtomicReference<MutableState<FontFamily>?>, private val mainActivity: MainActivity, private val counter: AtomicReference<MutableState<Boolean>?>, private val counters: AtomicReference<MutableState<Int>?>, private val marker: AtomicReference<mark_viewModel?>, private val booknames: ModalBottomSheetState, private val readyToDraw: AtomicReference<MutableState<Boolean>?>, private val fontSizeValue: AtomicReference<MutableState<Float>?>, private val fontSizeRange: AtomicReference<FontSizeRange?>, private val tts_index: AtomicReference<MutableState<Int>?>, private val verseIndex: AtomicReference<MutableState<Int>?>, private val chapernum: AtomicReference<MutableState<Int>?>, private val tempbooknumber: AtomicReference<MutableState<Int>?>, private val booknum: AtomicReference<MutableState<Int>?>, private val text: AtomicReference<MutableState<AnnotatedString>?>, private val verModel: AtomicReference<verse_viewModel?>, private val state: AtomicReference<MutableState<Boolean>?>, private val scope: CoroutineScope, private val boolean: AtomicReference<MutableState<Boolean>?>, private val verse: AtomicReference<verse_viewModel?>, private val pagerStateforlazycolumn: LazyListState) {
  @Composable
  operator fun invoke() {
    // Column stacks the card above the grid in the order they are declared here.
    Column {
      // The card's height is fixed at 46dp and its background is parsed from a hex string. Its
      // content object is built and then invoked at once, inside the card's composable slot.
      Card(modifier = Modifier.fillMaxWidth().height(46.dp),
          backgroundColor = Color(android.graphics.Color.parseColor("#FFFFFF")),
          content = { HomeHomeClosure10x1x1x1x1(bookTitle,
          fonterFamily, mainActivity, counter)() })
      // The Box just wraps the grid. It adds no layout rules of its own.
      Box {
        // A new reference, starting at white, is made each time this body runs. It is passed to
        // the grid content as a holder that the content can read or replace.
        val color = AtomicReference<Color?>(Color.White)
        // GridCells.Fixed(5) splits the width into five equal columns whatever the screen size.
        // The content object is passed directly, so its invoke adds the grid items.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            content = HomeHomeClosure10x1x1x1x2x1(counters, marker, color, mainActivity,
            booknames, readyToDraw, fontSizeValue, fontSizeRange, tts_index, counter, verseIndex,
            chapernum, tempbooknumber, booknum, text, verModel, state, scope,
            boolean, verse, pagerStateforlazycolumn, fonterFamily) )
      }
    }
  }
}
