/*
 * Draws the menu home screen: a colored header bar, a selector area, and a horizontal pager of
 * content pages. The class stores the activity, colors, shared Compose state and view models it
 * receives, and its invoke() lays them out top to bottom in one Column. When utils.APPTYPE is 2
 * the selector is a single title and the pager has one page. Otherwise two tabs scroll the shared
 * pagerState to page 0 or 1, and their font weights follow pagerState.currentPage, so the
 * highlighted tab follows any swipe. Each page body is built by
 * MenuScreenHomeMenuscreenHomeClosure3x1x1x4 from the same state objects.
 */
package com.sky.malayalambible.view

import java.util.concurrent.atomic.AtomicReference
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds everything the screen needs as constructor values. The MutableState, PagerState and view
 * model instances belong to the caller and are passed on unchanged, so changes made by the page
 * content are seen by the caller too.
 */
@OptIn(ExperimentalPagerApi::class)
@ExperimentalMaterialApi
class MenuScreenHomeContent(private val context: MainActivity, private val statuebarColor:Int,
    private val pagerState: PagerState, private val scope:CoroutineScope,
    private val booknames: ModalBottomSheetState,private val readName:List<Book>
,private val vm: BibleViewModel, private val darkmode:MutableState<Boolean>,
private val counter:MutableState<Boolean>,private val menuscreenToHomeLoader:MutableState<Boolean>,
private val navController:NavController,private val marker: mark_viewModel) {

    /**
     * Being an operator invoke, an instance is drawn by calling it like a function, as
     * MenuScreenHomeContent(...)().
     */
    @Composable
    operator fun invoke() {
        // Only the size of this list is used, to give the pager its two pages in the tabbed
        // layout.
        val list = listOf(
            context.resources.getString(R.string.tabrow_oldtestament),
            context.resources.getString(R.string.tabrow_newtestament)
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp), backgroundColor = Color(statuebarColor)
            ) {
                // Builds the header closure from the coroutine scope and the bottom sheet state
                // and calls it at once, so it is rebuilt on every recomposition of invoke().
                MenuScreenHomeMenuscreenHomeClosure3x1x1x1(AtomicReference(scope), booknames)()
            }
            // APPTYPE 2 replaces the two testament tabs with one centered title, matching the
            // single-page pager below.
            if(utils.APPTYPE==2){Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                val text = context.resources.getString(R.string.QuranBooks)
                // Both branches give 25, so tablets and phones get the same title size here.
                val sp = if(utils.isTabDevice(context)){getNonScaledSp(25)} else getNonScaledSp(25)
                val st = pagerState.currentPage
                Text(
                    text = text, modifier = Modifier
                        .align(Alignment.Center), color = Color(statuebarColor),
                    fontSize = sp, fontWeight = FontWeight.ExtraBold
                )
            }}
            else{
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(Color.White),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                        // The old testament tab. animateScrollToPage is a suspend function, so the
                        // click launches it in the supplied scope instead of calling it directly.
                        Column(
                            modifier = Modifier
                                .clickable { scope.launch { pagerState.animateScrollToPage(0) } }
                                .weight(1f)
                                .height(60.dp)
                                .background(Color(statuebarColor)),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            val text = context.resources.getString(R.string.tabrow_oldtestament)
                            // Tablets, as judged by utils.isTabDevice, get 23 and other devices
                            // get 19.
                            val sp = if(utils.isTabDevice(context)){getNonScaledSp(23)} else getNonScaledSp(19)
                            val st = pagerState.currentPage
                            // Reading pagerState.currentPage makes this text recompose when the
                            // page changes: on page 0 it is ExtraBold, on page 1 it is Light.
                            Text(
                                text = text,
                                color = Color.White, fontSize =sp, fontWeight = if(st==0){ FontWeight.ExtraBold} else{ FontWeight.Light},
                                fontFamily = FontFamily(Font(R.font.regular))
                            )}

                        // A narrow divider between the two equally weighted tabs.
                        Divider(
                            modifier = Modifier
                                .width(2.dp)
                                .height(8.dp)
                                .padding(top = 3.dp, bottom = 3.dp)
                        )
                        // The new testament tab, the mirror of the first, sending the pager to
                        // page 1.
                        Column(
                            modifier = Modifier
                                .clickable { scope.launch { pagerState.animateScrollToPage(1) } }
                                .weight(1f)
                                .height(60.dp)
                                .background(Color(statuebarColor)),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            val text = context.resources.getString(R.string.tabrow_newtestament)
                            val sp = if(utils.isTabDevice(context)){getNonScaledSp(23)} else getNonScaledSp(19)
                            // Here the weight is ExtraBold only while currentPage is 1, so exactly
                            // one of the two tabs is bold at a time.
                            Text(
                                text = text,
                                color = Color.White, fontSize =sp, fontWeight = if(pagerState.currentPage==1){  FontWeight.ExtraBold} else{ FontWeight.Light},
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }
                    }
            }
            // The page count must match the selector above: 1 with the single title, otherwise
            // list.size, which is 2, so tab clicks that ask for page 0 or 1 always find a page.
            HorizontalPager(count =if(utils.APPTYPE==2){1} else {list.size} , state = pagerState) {
                // A new page closure is built for each page from the shared state, then invoked
                // with the pager scope and the page index, 0 or 1.
                MenuScreenHomeMenuscreenHomeClosure3x1x1x4(
                    AtomicReference(readName), AtomicReference(vm), context, AtomicReference(darkmode), AtomicReference(counter), AtomicReference(scope),
                    AtomicReference(menuscreenToHomeLoader), booknames, navController, statuebarColor, AtomicReference(marker)
                )(this, it)
            }
        }
    }
}
