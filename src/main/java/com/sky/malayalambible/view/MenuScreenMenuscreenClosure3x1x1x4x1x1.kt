/*
 * Fills a lazy list with one row per book from the shared book list, and is used as a function
 * applied to a LazyListScope. Each row is a card that is tinted when its title matches the book
 * saved under utils.booknum_key. Inside is a clickable Row with a grey left tile, the bold title,
 * an optional read-count badge and, outside app type 2, a grey right tile. Shared state arrives in
 * AtomicReference holders that are read with get()!! while items compose, so each one must be set
 * before the list renders. The tile, badge and click closures receive the same holders and the row
 * index.
 */
package com.sky.malayalambible.view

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
 * The holders are kept as references, not unwrapped values. readName, vm, darkmode and marker are
 * dereferenced with !! inside item content, so a null in any of them throws during composition.
 * counter and scope are only passed on to the click closure.
 */
class MenuScreenMenuscreenClosure3x1x1x4x1x1(
    private val readName: AtomicReference<List<Book>?>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val mainActivity: MainActivity,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val scope: AtomicReference<CoroutineScope?>,
    private val menuscreen_to_home_loader: AtomicReference<MutableState<Boolean>?>,
    private val booknames: ModalBottomSheetState,
    private val navController: NavController,
    private val statuebarColor: Int,
    private val marker: AtomicReference<mark_viewModel?>
) :

    (LazyListScope) -> Unit {
    /**
     * Only registers items on the given scope; each item's content runs later, when the list
     * composes that index.
     */
    override fun invoke(lazyColumnScope: LazyListScope) {

// The count is the full list size even when rows past index 38 stay empty. For app types other
// than 2, a 66-book list still gives 66 items, and 27 of them compose nothing.
lazyColumnScope.items(count = readName.get()!!.size) { index ->

    // apart from app type 2, only the first 39 books are listed
    if ((utils.APPTYPE == 2) || (index < 39)) {

        // The book name looked up from the stored book number is compared with this row's title by
        // string equality. A match gives the tinted color; otherwise darkmode's current value
        // picks between the two remaining colors.
        Card(
            modifier = Modifier.padding(7.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = if (vm.get()!!.getBookname(utils.sharedHelper.getInt(mainActivity, utils.booknum_key)) == readName.get()!![index].title) Color(android.graphics.Color.parseColor("#FFEAEF")) else if (!darkmode.get()!!.value) Color.White else Color(android.graphics.Color.parseColor("#FFFFFF"))
        ) {

            // The click handler object is built on each composition of the row from this index and
            // the shared holders, so it is tied to the book at this position.
            Row(
                modifier = Modifier
                    .padding(5.dp)
                    .clickable(
                        onClick = MenuScreenMenuscreenClosure3x1x1x4x1x1x1x1x1(index, readName, counter, mainActivity, scope, menuscreen_to_home_loader, booknames, navController)
                    ),
                verticalAlignment = Alignment.CenterVertically,
            )
            {



                // Fixed 55 by 60 dp tile whose content closure gets the index and list holder, so
                // it draws for the same book as the title.
                Card(
                    modifier = Modifier
                        .height(55.dp)
                        .width(60.dp),
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = Color.LightGray,
                    content = { MenuScreenMenuscreenClosure3x1x1x4x1x1x1x1x2x1(vm, mainActivity, readName, index)() }
                )

                // Size is 17 only when the app type is 2 and the device is not a tablet, and 20 in
                // every other case. weight(1f) gives the title the width left over by the tiles
                // and badge.
                Text(
                    text = readName.get()!![index].title,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    fontSize = if (((utils.APPTYPE == 2) && !utils.isTabDevice(
                            mainActivity
                        ))
                    ) 17.nonScaledSp else 20.nonScaledSp,
                    color = Color(statuebarColor),
                    textAlign = TextAlign.Start,
                    modifier = Modifier.weight(1f).padding(15.dp))


                // The badge appears only when the marker returns a non-zero count for this book's
                // number, which is looked up from the title.
                if (marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!![index].title)) != 0) {

                    // The count is fetched again rather than reused from the check above. It is
                    // wrapped, like the chapter count, in the holder type the badge closure takes.
                    val readCount = AtomicReference<Int?>(marker.get()!!.getCount(vm.get()!!.getBookNum(readName.get()!![index].title)))
                    val chapterCount = AtomicReference<Int?>(readName.get()!![index].chapter_count)

                    Card(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start=0.dp,end=20.dp,top=5.dp,bottom=5.dp),
                        shape = RoundedCornerShape(10.dp),
                        backgroundColor = if(darkmode.get()!!.value) Color.Black else Color.White,
                        content = { MenuScreenMenuscreenClosure3x1x1x4x1x1x1x1x2x2(readCount, chapterCount)() }
                    )
                }


                // Leaving out this tile for app type 2 matches that app type also being the one
                // without the 39-row limit.
                if (utils.APPTYPE != 2) {

                    Card(
                        modifier = Modifier
                            .height(55.dp)
                            .width(60.dp)
                            .padding(top = 6.dp, end = 6.dp),
                        shape = RoundedCornerShape(0.dp),
                        backgroundColor = Color.LightGray,
                        content = { MenuScreenMenuscreenClosure3x1x1x4x1x1x1x1x2x3(vm, mainActivity, readName, index)() }
                    )
                }
            }

        }

    }


}


    }
}
