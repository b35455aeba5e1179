/*
 * Draws a home screen as a Compose column with three stacked parts: a colored header card, a tab
 * row for choosing a testament, and a horizontal pager whose pages are drawn by another closure.
 * The class holds the activity, pager and list states, a coroutine scope, a bottom-sheet state and
 * many AtomicReference holders, and passes them unchanged to the header and page closures. Header,
 * tabs and pager share the same PagerState, so the tab styling follows the current page. A numeric
 * app type picks one of two layouts for the tab row and sets how many pages the pager has.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Every AtomicReference that invoke reads directly (darkmode, theme) must already hold a state
 * before the first composition, because each read uses get()!! and would throw
 * NullPointerException. The other references are only handed on to the child closures.
 */
internal class HomeHomeClosure8x1 (private val mainActivity: MainActivity, private val darkmode: AtomicReference<MutableState<Boolean>?>, private val theme: AtomicReference<MutableState<String>?>, private val pagerState: PagerState, private val state: AtomicReference<MutableState<Boolean>?>, private val scope: CoroutineScope, private val booknames: ModalBottomSheetState, private val statuebarColor: Int, private val readName: AtomicReference<List<Book>?>, private val vm: AtomicReference<BibleViewModel?>, private val booknum: AtomicReference<MutableState<Int>?>, private val tempbookname: AtomicReference<MutableState<String>?>, private val counter: AtomicReference<MutableState<Boolean>?>, private val counters: AtomicReference<MutableState<Int>?>, private val tempbooknumber: AtomicReference<MutableState<Int>?>, private val BookTitle: AtomicReference<MutableState<String>?>, private val readyToDraw: AtomicReference<MutableState<Boolean>?>, private val fontSizeValue: AtomicReference<MutableState<Float>?>, private val fontSizeRange: AtomicReference<FontSizeRange?>, private val tts_index: AtomicReference<MutableState<Int>?>, private val verseIndex: AtomicReference<MutableState<Int>?>, private val chapernum: AtomicReference<MutableState<Int>?>, private val text: AtomicReference<MutableState<AnnotatedString>?>, private val verModel: AtomicReference<verse_viewModel?>, private val boolean: AtomicReference<MutableState<Boolean>?>, private val verse: AtomicReference<verse_viewModel?>, private val pagerStateforlazycolumn: LazyListState, private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,  private  val marker: AtomicReference<mark_viewModel?>) {
    // Reading darkmode, theme and pagerState.currentPage during composition subscribes this call
    // to those states, so switching dark mode, changing the theme color or turning a page
    // recomposes the header, tabs and pager.
    @Composable
    operator fun invoke() {
            // Only list.size is used below, as the pager's page count (2) when the app type is not
            // 2. The strings themselves are not shown from this list, since each tab loads its own
            // label again.
            val list = listOf(mainActivity.resources.getString(R.string.tabrow_oldtestament),
                mainActivity.resources.getString(R.string.tabrow_newtestament))

            Column (modifier = Modifier) {
                // In dark mode the header is black; otherwise theme must hold a color string that
                // android.graphics.Color.parseColor accepts, such as "#RRGGBB", or the parse
                // throws IllegalArgumentException.
                Card(modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = Color(android.graphics.Color.parseColor(if(darkmode.get()!!.value) "#000000" else theme.get()!!.value)),
                    content = { HomeHomeClosure8x1x1x1(state, scope, booknames)() }
                )

                // The white background of this 60dp row stays visible wherever a tab column inside
                // it is drawn shorter than the row.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(Color.White),

                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // App type 2 shows a single fixed title with no tabs, and the pager below is
                    // then given one page. Any other value shows two tabs, one for each testament.
                    when(utils.APPTYPE){
                        2->{
                            Box(modifier = Modifier.fillMaxSize()){
                                    // The color comes from the statuebarColor int passed to the
                                    // constructor, and the size and weight here do not change with
                                    // the device or the page.
                                    Text(
                                        text = mainActivity.resources.getString(R.string.QuranBooks),
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            ,
                                        color =  Color(statuebarColor),
                                        fontSize = if(utils.isTabDevice(mainActivity))25.nonScaledSp else 25.nonScaledSp,
                                        fontWeight = if(pagerState.currentPage==0) FontWeight.ExtraBold else FontWeight.ExtraBold,
                                    )

                            }
                        }
                        else->{
                            // Both tab columns use weight(1f), so each takes half of the row. The
                            // selected tab is 55dp tall against the row's 60dp. Since the row
                            // keeps its children at the top by default, a 5dp white strip shows
                            // under the selected tab. For example, on page 0 the Old Testament tab
                            // is 55dp with an ExtraBold label, and the New Testament tab is a full
                            // 60dp with a Medium label. The click handler is built from the same
                            // scope and pagerState.
                            Column(modifier = Modifier
                                .clickable(onClick = HomeHomeClosure8x1x1x2x2(scope, pagerState))
                                .weight(1f)
                                .height(if (pagerState.currentPage == 0) 55.dp else 60.dp)
                                .background(
                                    Color(android.graphics.Color.parseColor(
                                            if (darkmode.get()!!.value) "#b3b1b1" else theme.get()!!.value))),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally) {
                                // The label is 23 on tablets and 19 otherwise. utils.isTabDevice
                                // decides which device type applies.
                                Text(
                                    text = mainActivity.resources.getString(R.string.tabrow_oldtestament),

                                    color = Color.White,
                                    fontSize = if(utils.isTabDevice(mainActivity)) 23.nonScaledSp else 19.nonScaledSp,
                                    textAlign = TextAlign.Center,
                                    fontWeight = if(pagerState.currentPage==0) FontWeight.ExtraBold else FontWeight.Medium
                                )
                            }
                            // This tab mirrors the first one with the page index 1, so exactly one
                            // of the two tabs is drawn shorter and bold at any time.
                            Column(modifier = Modifier
                                .clickable(onClick = HomeHomeClosure8x1x1x2x4(scope, pagerState))
                                .weight(1f)
                                .height(if (pagerState.currentPage == 1) 55.dp else 60.dp)
                                .background(Color(android.graphics.Color.parseColor(
                                    if (darkmode.get()!!.value) "#b3b1b1" else theme.get()!!.value))),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    text = mainActivity.resources.getString(R.string.tabrow_newtestament),
                                    color = Color.White,
                                    fontSize = if(utils.isTabDevice(mainActivity))23.nonScaledSp else 19.nonScaledSp,
                                    textAlign = TextAlign.Center,
                                    fontWeight = if(pagerState.currentPage==1) FontWeight.ExtraBold else FontWeight.Medium
                                )
                            }
                        }
                    }

                }
                // For every page the pager shows, it builds a fresh HomeHomeClosure8x1x1x3 from
                // the shared references. It then invokes that closure with the pager scope and the
                // page index (0 or 1), so the content of each page depends only on that index and
                // the shared state.
                HorizontalPager(
                    count =   if(utils.APPTYPE==2) 1 else list.size,
                    state = pagerState,
                    content = { page -> HomeHomeClosure8x1x1x3(readName, vm, booknum, darkmode, tempbookname, counter, counters,
                        tempbooknumber, BookTitle, booknames, readyToDraw, fontSizeValue, fontSizeRange, mainActivity,
                        tts_index, verseIndex, chapernum, text, verModel, state, scope, boolean, verse,
                        pagerStateforlazycolumn, theme, fonterFamily, marker)(this, page) })

            }
    }
}
