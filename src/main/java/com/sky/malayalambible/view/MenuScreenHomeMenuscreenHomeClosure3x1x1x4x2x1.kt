/*
 * Builds a lazy list of book cards, one row per book at index 39 or later, from a shared list of
 * Book records. The class is itself the list-content lambda: invoke adds one item per book and,
 * for each one that qualifies, composes a card whose background marks the book whose number is
 * saved in the helper, a clickable row, and an optional marker-count badge. All shared data is
 * held in AtomicReference holders and read when each item is composed, so every holder must be
 * non-null by then.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * As a (LazyListScope) -> Unit it can be handed directly to a lazy column as its content; the
 * darkmode and counter holders wrap Compose MutableState.
 */
internal class MenuScreenHomeMenuscreenHomeClosure3x1x1x4x2x1(
    private val readName: AtomicReference<List<Book>?>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val mainActivity: MainActivity,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val statuebarColor: Int,
    private val marker: AtomicReference<mark_viewModel?>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // One slot is created per book, but slots below index 39 compose nothing; with 66 books
        // there are 66 slots and 27 visible cards (39 through 65). If readName holds null, !!
        // throws a NullPointerException here.
        lazyListScope.items(readName.get()!!.size) { bookIndex ->
            // Only books from index 39 onward are shown in this list
            if (bookIndex >= 39) {
                val cardModifier = Modifier.padding(7.dp)
                val cardShape = RoundedCornerShape(10.dp)
                // The number saved under booknum_key is turned into a name by the view model and
                // matched against this book's title, so an exact string match decides the
                // highlight.
                val cardBackground = if (vm.get()!!.getBookname(
                        utils.sharedHelper.getInt(
                            mainActivity,
                            utils.booknum_key
                        )
                    ) == readName.get()!![bookIndex].title
                )
                    Color(AndroidColor.parseColor("#FFEAEF"))
                else if (!darkmode.get()!!.value)
                    Color.White
                else Color(AndroidColor.parseColor("#FFFFFF"))
                Card(
                    modifier = cardModifier,
                    shape = cardShape,
                    backgroundColor = cardBackground
                ) {
                    // The click handler is built from this item's index together with the shared
                    // list and counter holders.
                    Row(
                        modifier = Modifier.clickable(
                            onClick = MenuScreenHomeMenuscreenHomeClosure3x1x1x4x2x1x1x1x1(
                                bookIndex, readName, counter
                            )
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The fixed 60dp-wide left card and the matching right card leave the
                        // remaining width to the weighted title.
                        Card(
                            modifier = Modifier
                                .height(55.dp)
                                .width(60.dp)
                                .padding(6.dp, 6.dp, 0.dp, 0.dp),
                            shape = RoundedCornerShape(0.dp),
                            backgroundColor = Color.LightGray,
                            content = { MenuScreenHomeMenuscreenHomeClosure3x1x1x4x2x1x1x1x2x1(
                                vm, mainActivity, readName, bookIndex
                            )() }
                        )
                        val bookTitle = readName.get()!![bookIndex].title
                        // weight(1f) makes the title absorb whatever width the side cards and
                        // optional badge do not use, pushing the badge and right card to the end.
                        Text(
                            text = bookTitle,
                            modifier = Modifier
                                .weight(1f)
                                .padding(15.dp),
                            color = Color(statuebarColor),
                            fontSize = (20.nonScaledSp),
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Start
                        )
                        // The badge appears only for a non-zero count: if getCount returns 3 for
                        // this book's number the card is drawn, if it returns 0 the row holds only
                        // the two side cards and the title. The count is fetched again below
                        // rather than reused.
                        if (marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!![bookIndex].title)) != 0) {
                            // The count and the book's chapter_count are wrapped in holders so the
                            // badge content can receive them as it receives the other shared
                            // values.
                            val markCount = AtomicReference<Int?>(
                                marker.get()!!.getCount(
                                    vm.get()!!.getBookNum(readName.get()!![bookIndex].title)
                                )
                            )
                            val chapterCount = AtomicReference<Int?>(readName.get()!![bookIndex].chapter_count)
                            // The badge background follows darkmode here, unlike the outer card's
                            // branch, which uses parseColor.
                            val countBackground =
                                if (darkmode.get()!!.value)
                                    Color.Black
                                else
                                    Color.White
                            Card(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(start = 0.dp, top = 5.dp, end = 20.dp, bottom = 5.dp),
                                shape = RoundedCornerShape(10.dp),
                                backgroundColor = countBackground,
                                content = { MenuScreenHomeMenuscreenHomeClosure3x1x1x4x2x1x1x1x2x2(
                                    markCount, chapterCount
                                )() }
                            )
                        }
                        // Mirrors the left card, with padding on the top and end sides, and
                        // receives the same holders and index.
                        Card(
                            modifier = Modifier
                                .height(55.dp)
                                .width(60.dp)
                                .padding(start = 0.dp, top = 6.dp, end = 6.dp, bottom = 0.dp),
                            shape = RoundedCornerShape(0.dp),
                            backgroundColor = Color.LightGray,
                            content = { MenuScreenHomeMenuscreenHomeClosure3x1x1x4x2x1x1x1x2x3(
                                vm, mainActivity, readName, bookIndex
                            )() }
                        )
                    }
                }
            }
        }
    }
}
