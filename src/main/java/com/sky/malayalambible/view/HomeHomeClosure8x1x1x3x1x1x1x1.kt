/*
 * Draws one row of the book list, built from a book index and the book list held in readName. Each
 * row has a colored tab card, the bold book title, a badge that appears only when the marked count
 * is nonzero, and a gray card when utils.APPTYPE is not 2. Most screen state comes in as
 * AtomicReference wrappers read with get()!!, so each one must already hold a value when invoke
 * runs, or the row throws. MutableState values are read during composition, so changing dark mode,
 * theme or font family redraws the row. Taps are passed to a separate click closure that gets most
 * of the same references.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

//Book row
@OptIn(ExperimentalMaterialApi::class)
internal class HomeHomeClosure8x1x1x3x1x1x1x1(private val tempbookname: AtomicReference<MutableState<String>?>, private val readName: AtomicReference<List<Book>?>, private val index: Int, private val counter: AtomicReference<MutableState<Boolean>?>, private val counters: AtomicReference<MutableState<Int>?>, private val tempbooknumber: AtomicReference<MutableState<Int>?>, private val BookTitle: AtomicReference<MutableState<String>?>, private val vm: AtomicReference<BibleViewModel?>, private val booknames: ModalBottomSheetState, private val readyToDraw: AtomicReference<MutableState<Boolean>?>, private val fontSizeValue: AtomicReference<MutableState<Float>?>, private val fontSizeRange: AtomicReference<FontSizeRange?>, private val mainActivity: MainActivity, private val tts_index: AtomicReference<MutableState<Int>?>, private val verseIndex: AtomicReference<MutableState<Int>?>, private val chapernum: AtomicReference<MutableState<Int>?>, private val booknum: AtomicReference<MutableState<Int>?>, private val text: AtomicReference<MutableState<AnnotatedString>?>, private val verModel: AtomicReference<verse_viewModel?>, private val state: AtomicReference<MutableState<Boolean>?>, private val scope: CoroutineScope, private val boolean: AtomicReference<MutableState<Boolean>?>, private val verse: AtomicReference<verse_viewModel?>, private val pagerStateforlazycolumn: LazyListState, private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val theme: AtomicReference<MutableState<String>?>, private val fonterFamily: AtomicReference<MutableState<FontFamily>?>, private val marker: AtomicReference<mark_viewModel?>
) {
    // Declared as an operator so callers compose the row with a trailing call, as in
    // HomeHomeClosure8x1x1x3x1x1x1x1(...)(). The @Composable mark means it can only run inside a
    // composition.
    @Composable
    operator fun invoke() {
        // Padding comes before clickable, so the outer 5dp margin is not part of the tap area. The
        // click closure gets neither darkmode, theme, fonterFamily nor marker, so it cannot read
        // those values.
        Row(
            Modifier
                .padding(5.dp)
                .clickable(onClick = HomeHomeClosure8x1x1x3x1x1x1x1x1(tempbookname, readName, index, counter, counters,
                    tempbooknumber, BookTitle, vm, booknames, readyToDraw, fontSizeValue, fontSizeRange,
                    mainActivity, tts_index, verseIndex, chapernum, booknum, text, verModel, state, scope,
                    boolean, verse, pagerStateforlazycolumn)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tab card is 55dp wide and rounded only on its end corners. In dark mode it is
            // black. Otherwise theme's string goes to parseColor, which throws
            // IllegalArgumentException unless the string is a color such as "#RRGGBB" or a named
            // color.
            Card(modifier = Modifier
                .wrapContentSize()
                .width(55.dp),
                shape = RoundedCornerShape(
                    topStart = 0.dp, topEnd = 20.dp, bottomEnd = 20.dp, bottomStart = 0.dp),
                backgroundColor = Color(
                    android.graphics.Color.parseColor(if (darkmode.get()!!.value) "#000000" else theme.get()!!.value)
                ),
                content = {
                    HomeHomeClosure8x1x1x3x1x1x1x1x2x1(index, fonterFamily)()
                })
            //Book name
            Text(text = readName.get()!![index].title, modifier = Modifier
                .weight(1f)
                .padding(start = 9.dp), color = ((if (darkmode.get()!!.value) Color.White else Color.Black)),
                fontSize = if (utils.APPTYPE == 2 && !utils.isTabDevice(mainActivity)) 17.nonScaledSp else 20.nonScaledSp,
                fontWeight = FontWeight.Bold,
                fontFamily = fonterFamily.get()!!.value,
                textAlign = TextAlign.Start)

            // Marked count of this book, shown with its chapter count
            if (marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!![index].title)) != 0) {
                // The badge condition finds the book's number by its title through vm.getBookNum
                // and then gets the marked count from marker. This line repeats that same lookup,
                // so the badge shows the count that passed the nonzero check.
                val number = AtomicReference<Int?>()
                number.set(marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!![index].title)))
                val numbers = AtomicReference<Int?>()
                // chapter_count is the second number the badge shows. It is wrapped in an
                // AtomicReference because the badge closure takes both values in that form.
                numbers.set(readName.get()!![index].chapter_count)
                // The title Text uses weight(1f), which pushes this badge and the gray card to the
                // row's end. The 20dp end padding keeps the badge away from the edge or from the
                // gray card.
                Card(modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 0.dp, top = 5.dp, end = 20.dp, bottom = 5.dp),
                    shape = RoundedCornerShape(size = 10.dp),
                    backgroundColor = if (darkmode.get()!!.value) Color.Black else Color.White,
                    content = {
                        HomeHomeClosure8x1x1x3x1x1x1x1x2x2(number, numbers, fonterFamily)()
                    })
            }

            // utils.APPTYPE is also read by the title: when it is 2 on a non-tablet device, the
            // title uses 17 non-scaled sp instead of 20. In that case the gray card is also left
            // out.
            if (utils.APPTYPE != 2) {
                // The gray card is 55dp wide, and its content comes from readName at the same
                // index, so index must be within the list's bounds.
                Card(backgroundColor = Color.Gray, modifier = Modifier
                    .width(55.dp)
                    .padding(start = 9.dp, top = 0.dp, end = 5.dp, bottom = 0.dp), content = {
                    HomeHomeClosure8x1x1x3x1x1x1x1x2x3(readName, index, fonterFamily)()
                })
            }
        }
    }
}
