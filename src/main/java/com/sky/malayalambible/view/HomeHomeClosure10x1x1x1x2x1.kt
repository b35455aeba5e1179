/*
 * Fills a lazy vertical grid with one tappable card per chapter of the book held in
 * tempbooknumber, labelled from 1. Each card's background is picked per item: green when
 * marker.finder reports the chapter as marked, a light tint when the book and chapter match the
 * values saved in utils.sharedHelper, and white otherwise. The picked colour is written into the
 * shared colorChapterCount reference and then read back by the card, so that set-then-read order
 * must hold for every item. Taps go to a HomeHomeClosure10x1x1x1x2x1x1x1 built with the item index
 * and the same shared references.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements (LazyGridScope) -> Unit, so an instance can be passed as grid content. Every
 * AtomicReference is read with get()!! when invoke or an item runs, not when the object is built,
 * so each one must already be set by then.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class HomeHomeClosure10x1x1x1x2x1 constructor(
    private val counters: AtomicReference<MutableState<Int>?>,
    private val marker: AtomicReference<mark_viewModel?>,
    private val colorChapterCount: AtomicReference<Color?>,
    private val mainActivity: MainActivity,
    private val booknames: ModalBottomSheetState,
    private val readyToDraw: AtomicReference<MutableState<Boolean>?>,
    private val fontSizeValue: AtomicReference<MutableState<Float>?>,
    private val fontSizeRange: AtomicReference<FontSizeRange?>,
    private val ttsIndex: AtomicReference<MutableState<Int>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val verseIndex: AtomicReference<MutableState<Int>?>,
    private val chapernum: AtomicReference<MutableState<Int>?>,
    private val tempbooknumber: AtomicReference<MutableState<Int>?>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val text: AtomicReference<MutableState<AnnotatedString>?>,
    private val verModel: AtomicReference<verse_viewModel?>,
    private val state: AtomicReference<MutableState<Boolean>?>,
    private val scope: CoroutineScope,
    private val boolean: AtomicReference<MutableState<Boolean>?>,
    private val verse: AtomicReference<verse_viewModel?>,
    private val pagerStateforlazycolumn: LazyListState,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>
) : (LazyGridScope) -> Unit {
    /**
     * The item count is taken from counters each time invoke runs, so a count of 0 yields an empty
     * grid.
     */
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        // Indices run from 0 to count - 1; a count of 5 gives indices 0 to 4, shown as 1 to 5.
        lazyVerticalGrid.items(
            count = counters.get()!!.value
        ) { index ->
            // Marked chapters are green, the last opened chapter is highlighted, the rest are white
            if (marker.get()!!.finder(tempbooknumber.get()!!.value, index)) {
                // One reference is shared by all items, so each item overwrites the colour left by
                // the previous item just before its own Card reads it.
                colorChapterCount.set(Color.Green)
            } else if
                    (
                utils.sharedHelper.getInt(
                    mainActivity,
                    utils.booknum_key
                ) == tempbooknumber.get()!!.value &&
                utils.sharedHelper.getInt(
                    mainActivity,
                    utils.chapternum
                ) == index
            ) {
                // The saved chapter is compared with the zero-based index, so a saved chapter of 3
                // highlights the card labelled 4.
                colorChapterCount.set(Color(android.graphics.Color.parseColor("#C0FAF6")))
            } else
                colorChapterCount.set(Color(android.graphics.Color.parseColor("#FFFFFF")))
            // A new click handler is built for every item, so each card carries its own index into
            // the handler.
            Card(
                modifier = Modifier
                    .height(60.dp)
                    .width(10.dp)
                    .padding(5.dp)
                    .clickable(
                        onClick = HomeHomeClosure10x1x1x1x2x1x1x1(
                            booknames, readyToDraw, fontSizeValue, fontSizeRange, mainActivity, ttsIndex,
                            counter, verseIndex, index, chapernum, tempbooknumber, booknum, text, verModel,
                            state, scope, boolean, verse, pagerStateforlazycolumn
                        )
                    ),

                border = null,
                elevation = 10.dp,
                backgroundColor = colorChapterCount.get()!!,

                content = {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The label adds 1 to the index, so the first card shows 1 rather than 0.
                        Text(
                            text = (index + 1).toString(),
                            modifier = Modifier,
                            fontSize = getNonScaledSp(utils.textcontent),
                            fontFamily = fonterFamily.get()!!.value,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            )
            // Extra space below the last chapter while the book sheet is hidden
            if (!booknames.isVisible)
                // Only the final cell matches; with a count of 5, only index 4 gets the spacer.
                if (index == counters.get()!!.value - 1) {
                    // The spacer is emitted inside the last cell's content after its card, not as
                    // a separate grid item.
                    Spacer(modifier = Modifier.padding(bottom = 120.dp))
                }
        }
    }

}
