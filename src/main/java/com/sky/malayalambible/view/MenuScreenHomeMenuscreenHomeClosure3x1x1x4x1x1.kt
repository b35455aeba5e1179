/*
 * Fills a lazy list with one tappable card per book in readName, highlighting the book whose
 * number is stored in shared preferences under booknum_key. Shared state comes through
 * AtomicReference holders that are read with !!, so readName, vm, darkmode and marker must be set
 * before the list is composed. Tapping a row hands the index and navigation state to a separate
 * click closure. The side card contents and the mark badge come from sibling closure classes that
 * are built and invoked at once.
 */
package com.sky.malayalambible.view

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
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
import androidx.navigation.NavController

import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Implemented as Function1<LazyListScope, Unit> so an instance can be passed wherever a lazy list
 * content lambda is expected.
 */
internal class MenuScreenHomeMenuscreenHomeClosure3x1x1x4x1x1(
    private val readName: AtomicReference<List<Book>?>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val mainActivity: MainActivity,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val coroutineScope: AtomicReference<CoroutineScope?>,
    private val menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>,
    private val booknames: ModalBottomSheetState,
    private val navController: NavController,
    private val statuebarColor: Int,
    private val marker: AtomicReference<mark_viewModel?>

) : Function1<LazyListScope, Unit> {
    /**
     * Registers all rows in one items call; nothing is composed until the list asks for each
     * index.
     */
    override fun invoke(
        scope: LazyListScope
    ) {
        // The item count is the full list size, so when APPTYPE is not 2, indexes from 39 upward
        // still exist as list items but compose nothing.
        scope.items(
            count = readName.get()!!.size,
            itemContent = { index ->
                // Unless APPTYPE is 2, only the first 39 entries are shown
                if ((utils.APPTYPE == 2) || (index < 39)) {


                    // Compares this row's title with the name that vm returns for the saved book
                    // number; a match gets the pink tint. Every other row is white in both dark
                    // and light mode, but darkmode is still dereferenced for them.
                    Card(
                        modifier = Modifier.padding(7.dp),
                        shape = RoundedCornerShape(10.dp),
                        backgroundColor = if (vm.get()!!.getBookname(utils.sharedHelper.getInt(mainActivity, utils.booknum_key)) == readName.get()!![index].title) Color(AndroidColor.parseColor("#FFEAEF")) else if (!darkmode.get()!!.value) Color.White else Color(AndroidColor.parseColor("#FFFFFF")),
                        content = {
                            Row(modifier = Modifier
                                .padding(5.dp)
                                .clickable(
                                    onClick = MenuScreenHomeMenuscreenHomeClosure3x1x1x4x1x1x1x1x1(index, readName, counter, mainActivity, coroutineScope, menuscreenToHomeLoader, booknames, navController)),
                                verticalAlignment = Alignment.CenterVertically) {


                                // Left thumbnail slot of fixed 55x60 dp; its content closure gets
                                // vm, the activity, the book list and this index.
                                Card(modifier = Modifier
                                    .height(55.dp)
                                    .width(60.dp),
                                    shape = RoundedCornerShape(0.dp),
                                    backgroundColor = Color.LightGray,
                                    content = { MenuScreenHomeMenuscreenHomeClosure3x1x1x4x1x1x1x1x2x1(vm, mainActivity, readName, index)() })


                                // weight(1f) lets the title take all remaining row width, which
                                // pushes the badge and the right card to the end. Font size is 17
                                // only when APPTYPE is 2 and the device is not a tablet, otherwise
                                // 20; nonScaledSp is used for both sizes.
                                Text(text = readName.get()!![index].title, textAlign = TextAlign.Start,
                                    color = Color(statuebarColor),
                                    fontSize = if (utils.APPTYPE == 2 && !utils.isTabDevice(mainActivity)) 17.nonScaledSp else 20.nonScaledSp, modifier = Modifier
                                        .weight(1f)
                                        .padding(15.dp),
                                    fontFamily = FontFamily(Font(R.font.regular)), fontWeight = FontWeight.Bold)

                                // The mark count is looked up through the book number that vm maps
                                // from the title, so the badge appears only when that count is
                                // nonzero.
                                if (marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!![index].title)) != 0) {

                                    // Holds the same count as the check above, fetched a second
                                    // time from marker.
                                    val count = AtomicReference<Int?>(0)
                                    count.set(marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!![index].title)))
                                    // The chapter total comes from the Book entity itself rather
                                    // than from vm; for example, count 3 and chapter_count 50 are
                                    // both handed to the badge closure.
                                    val chapterCount = AtomicReference<Int?>(0)
                                    chapterCount.set(readName.get()!![index].chapter_count)
                                    // Badge background is black in dark mode and white otherwise.
                                    val MarkColour: Color = if (darkmode.get()!!.value) Color.Black else Color.White

                                    // wrapContentSize keeps the badge only as large as its
                                    // content, with end padding separating it from the right card.
                                    Card(
                                        modifier = Modifier.wrapContentSize().padding(top = 5.dp, end = 20.dp, bottom = 5.dp),
                                        shape = RoundedCornerShape(10.dp),
                                        backgroundColor = MarkColour,
                                        content = { MenuScreenHomeMenuscreenHomeClosure3x1x1x4x1x1x1x1x2x2(count, chapterCount)() }
                                    )
                                }


                                // The right-hand card is added only when APPTYPE is not 2, the
                                // same flag that lifts the 39-row limit.
                                if (utils.APPTYPE != 2) {
                                    // Same 55x60 size as the left card, with top and end padding
                                    // of 6 dp taken from inside that size.
                                    Card(
                                        modifier = Modifier
                                            .height(55.dp)
                                            .width(60.dp)
                                            .padding(top = 6.dp, end = 6.dp),
                                        shape = RoundedCornerShape(0.dp),
                                        backgroundColor = Color.LightGray,
                                        content = { MenuScreenHomeMenuscreenHomeClosure3x1x1x4x1x1x1x1x2x3(vm, mainActivity, readName, index)() }
                                    )

                                }
                            }
                        }
                    )

                }
            }
        )
    }


}
