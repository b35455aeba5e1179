/*
 * Fills a lazy list with one rounded card per entry of the shared book list. The card whose title
 * matches the book saved in preferences gets its own tint. State is held in AtomicReference
 * wrappers around Compose MutableState objects, so this class and the per-card closure it creates
 * read and write the same holders. Each card's content goes to a new
 * HomeHomeClosure7x1x1x3x1x1x1x1, which gets every shared reference plus the row index. Each get()
 * here is followed by !!, so those references must be set before the list is composed, or
 * NullPointerException is thrown.
 */
package com.sky.malayalambible.view

import android.graphics.Color
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Most constructor parameters are only passed through to the per-card closure; this class itself
 * reads only readName, vm, mainActivity and darkmode.
 */
internal class HomeHomeClosure7x1x1x3x1x1(
    private val readName: AtomicReference<List<Book>?>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val mainActivity: MainActivity,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val tempbookname: AtomicReference<MutableState<String>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val counters: AtomicReference<MutableState<Int>?>,
    private val tempbooknumber: AtomicReference<MutableState<Int>?>,
    private val bookTitle: AtomicReference<MutableState<String>?>,
    private val booknames: ModalBottomSheetState,
    private val readyToDraw: AtomicReference<MutableState<Boolean>?>,
    private val fontSizeValue: AtomicReference<MutableState<Float>?>,
    private val fontSizeRange: AtomicReference<FontSizeRange?>,
    private val ttsIndex: AtomicReference<MutableState<Int>?>,
    private val verseIndex: AtomicReference<MutableState<Int>?>,
    private val chapernum: AtomicReference<MutableState<Int>?>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val text: AtomicReference<MutableState<AnnotatedString>?>,
    private val verModel: AtomicReference<verse_viewModel?>,
    private val state: AtomicReference<MutableState<Boolean>?>,
    private val scope: CoroutineScope,
    private val boolean: AtomicReference<MutableState<Boolean>?>,
    private val verse: AtomicReference<verse_viewModel?>,
    private val pagerStateforlazycolumn: LazyListState,
    private val statuebarColor: Int,
    private val marker: AtomicReference<mark_viewModel?>
) : (LazyListScope) -> Unit {
    // Instances have the LazyListScope receiver lambda type, so one can be passed wherever a lazy
    // list's content block is expected; this method declares items rather than drawing anything
    // itself.
    override fun invoke(p0: LazyListScope) {
        // The item count is the full list size, read again on each invocation. Indices that fail
        // the check below still get an item slot but emit nothing, e.g. with a 66-entry list and
        // APPTYPE not 2, items 39 to 65 are empty.
        p0.items(readName.get()!!.size) { index ->
            // Unless APPTYPE is 2, only the first 39 books are listed
            if (utils.APPTYPE == 2 || index < 39) {
                // Highlight the book currently saved as being read
                val tint =
                    if (vm.get()!!.getBookname(
                            utils.sharedHelper.getInt(
                                mainActivity,
                                utils.booknum_key
                            )
                        ) == readName.get()!![index].title
                    ) {
                        // Chosen when vm's name for the book number saved under utils.booknum_key
                        // equals this row's title; the preference read and name lookup run again
                        // on every composition of every row.
                        ComposeColor(Color.parseColor("#FFEAEF"))
                    } else if (!darkmode.get()!!.value) {
                        ComposeColor.White
                    } else {
                        ComposeColor(Color.parseColor("#FFFFFF"))
                    }
                // A new closure is built and invoked inside the Card's content lambda on each
                // recomposition, and the index it receives is this item's position in readName.
                Card(
                    modifier = Modifier.padding(7.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = tint,
                    content = { HomeHomeClosure7x1x1x3x1x1x1x1(
                        tempbookname,
                        readName,
                        index,
                        counter,
                        counters,
                        tempbooknumber,
                        bookTitle,
                        vm,
                        booknames,
                        readyToDraw,
                        fontSizeValue,
                        fontSizeRange,
                        mainActivity,
                        ttsIndex,
                        verseIndex,
                        chapernum,
                        booknum,
                        text,
                        verModel,
                        state,
                        scope,
                        boolean,
                        verse,
                        pagerStateforlazycolumn,
                        statuebarColor,
                        marker,
                        darkmode
                    )() }
                )
            }
        }
    }
}
