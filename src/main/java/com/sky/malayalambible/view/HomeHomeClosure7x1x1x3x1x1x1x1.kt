/*
 * Draws one row of a book list: a clickable Row holding a fixed-size gray card, the book's title,
 * an optional rounded badge, and a second gray card. The constructor gathers the screen's shared
 * state, mostly AtomicReference wrappers around MutableState values, view models and lists. Most
 * of it passes straight through to the click handler and the child composables; the row reads only
 * a few values itself. The book is picked by index into readName's list, so that list must be set
 * and hold that index before invoke is composed, because every access uses !!.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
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

/**
 * Of the 27 constructor values, only marker, darkmode and statuebarColor stay out of the click
 * handler. The row uses them for the badge test, the badge colour and the title colour.
 */
internal class HomeHomeClosure7x1x1x3x1x1x1x1(
    private val tempbookname: AtomicReference<MutableState<String>?>,
    private val readName: AtomicReference<List<Book>?>,
    private val index: Int,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val counters: AtomicReference<MutableState<Int>?>,
    private val tempbooknumber: AtomicReference<MutableState<Int>?>,
    private val BookTitle: AtomicReference<MutableState<String>?>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val booknames: ModalBottomSheetState,
    private val readyToDraw: AtomicReference<MutableState<Boolean>?>,
    private val fontSizeValue: AtomicReference<MutableState<Float>?>,
    private val fontSizeRange: AtomicReference<FontSizeRange?>,
    private val mainActivity: MainActivity,
    private val tts_index: AtomicReference<MutableState<Int>?>,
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
    private val marker: AtomicReference<mark_viewModel?>,
    private val darkmode: AtomicReference<MutableState<Boolean>?>
) {
    @Composable
    operator fun invoke() {
        val lightGray = Color.LightGray
        // The clickable modifier sits on the Row, so a tap anywhere on the cards, the title or the
        // badge goes to the handler built here. The handler is constructed again on every
        // recomposition, with the same references.
        Row(
            modifier = Modifier
                .padding(5.dp)
                .clickable(
                    onClick = HomeHomeClosure7x1x1x3x1x1x1x1x1(
                        tempbookname,
                        readName,
                        index,
                        counter,
                        counters,
                        tempbooknumber,
                        BookTitle,
                        vm,
                        booknames,
                        readyToDraw,
                        fontSizeValue,
                        fontSizeRange,
                        mainActivity,
                        tts_index,
                        verseIndex,
                        chapernum,
                        booknum,
                        text,
                        verModel,
                        state,
                        scope,
                        boolean,
                        verse,
                        pagerStateforlazycolumn
                    )
                ), verticalAlignment = Alignment.CenterVertically
        )
        {
            // This leading card is fixed at 60 by 55 dp with square corners. It receives only vm,
            // mainActivity, readName and index.
            Card(
                modifier = Modifier
                    .height(55.dp)
                    .width(60.dp),
                shape = RoundedCornerShape(0.dp),
                backgroundColor = lightGray
            ) {
                HomeHomeClosure7x1x1x3x1x1x1x1x2x1(
                    vm,
                    mainActivity,
                    readName,
                    index,
                )()
            }
            // weight(1f) lets the title take the width left over, which pushes the badge and the
            // trailing card to the row's end. The font is 17 only when utils.APPTYPE is 2 and
            // utils.isTabDevice returns false; every other case gets 20.
            Text(
                text = readName.get()!!.get(index).title,
                modifier = Modifier.weight(1f).padding(15.dp),
                color = Color(statuebarColor),
                fontSize = if (utils.APPTYPE == 2 && !utils.isTabDevice(mainActivity)) 17.nonScaledSp else 20.nonScaledSp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
            // The book number is looked up from the title and passed to marker's getCount. A
            // result of 0 leaves out the badge entirely, while a result such as 3 shows it. When
            // the badge is shown, the same lookup and count run again just below.
            if (marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!!.get(index).title)) != 0) {
                // Both numbers are wrapped in AtomicReference because that is the form the badge
                // closure takes as arguments.
                val count = AtomicReference<Int?>()
                count.set(
                    marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!!.get(index).title))
                )
                val chapter_count = AtomicReference<Int?>()
                // chapter_count comes from the same Book entry as the title, so both values
                // describe the same list item.
                chapter_count.set(readName.get()!!.get(index).chapter_count)
                // The badge background is black when darkmode's value is true and white otherwise.
                // darkmode must be set for this line to run.
                Card(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 5.dp, end = 20.dp, bottom = 5.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = if (darkmode.get()!!.value) Color.Black else Color.White
                ) {
                    HomeHomeClosure7x1x1x3x1x1x1x1x2x2(count, chapter_count)()
                }

            }
            // With utils.APPTYPE equal to 2, the row ends after the title and any badge, and no
            // trailing card is drawn.
            if (utils.APPTYPE != 2) {
                Card(
                    modifier = Modifier
                        .height(55.dp)
                        .width(60.dp)
                        .padding(top = 6.dp, end = 6.dp),
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = Color.LightGray
                ) {
                    // This closure gets the same four arguments as the leading card's closure, but
                    // it is a separate class.
                    HomeHomeClosure7x1x1x3x1x1x1x1x2x3(
                        vm,
                        mainActivity,
                        readName,
                        index,
                    )()
                }
            }
        }
    }
}
