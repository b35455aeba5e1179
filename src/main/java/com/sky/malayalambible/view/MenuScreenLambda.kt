/*
 * Draws a menu screen in Compose: a coloured header card that opens the book-list bottom sheet,
 * then either a single title bar or a two-tab row, then a horizontal pager whose pages are drawn
 * by MenuCardScreen. The tab row and the pager share one PagerState, so tapping a tab scrolls the
 * pager, and the pager's current page decides which tab label is bold. Showing the sheet and
 * scrolling both run in the coroutine scope kept in the scope holder. The other holders and
 * controllers are only passed through to MenuCardScreen.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Divider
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
import kotlin.jvm.internal.Ref

/**
 * Holds everything the screen needs as constructor fields so that invoke can be called as a
 * composable lambda; the Ref.ObjectRef fields are mutable holders whose element is read at the
 * moment of use, so a value set after construction is still seen.
 */
private class MenuScreenLambda(
    private val mainActivity: MainActivity,
    private val statusBarColor: Int,
    private val pagerState: PagerState,
    private val scope: Ref.ObjectRef<CoroutineScope>,
    private val bookNames: ModalBottomSheetState,
    private val readName: Ref.ObjectRef<List<Book>>,
    private val vm: Ref.ObjectRef<BibleViewModel>,
    private val darkMode: Ref.ObjectRef<MutableState<Boolean>>,
    private val counter: Ref.ObjectRef<MutableState<Boolean>>,
    private val menuScreenToHomeLoader: Ref.ObjectRef<MutableState<Boolean>>,
    private val navController: NavController,
    private val marker: Ref.ObjectRef<mark_viewModel?>
) {
    /**
     * Reads pagerState.currentPage while composing, so a page change recomposes the tab labels
     * with new weights.
     */
    @Composable
    operator fun invoke() {
        // Only the size of this list is used, to give the pager its page count of 2 in the two-tab
        // layout.
        val Tabitems = listOf(
            mainActivity.resources.getString(R.string.tabrow_oldtestament),
            mainActivity.resources.getString(R.string.tabrow_newtestament)
        ) // tab

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed 46dp header filled with the status bar colour; it only acts as a tap target
            // for opening the sheet.
            Card(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                backgroundColor = Color(statusBarColor),
            ) {
                // tapping the header opens the book list sheet
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            // Showing a ModalBottomSheetState suspends while it animates, so it
                            // must run in a coroutine; if the scope holder's element is null the
                            // safe call skips the launch and the tap does nothing.
                            scope.element?.launch {
                                bookNames.show()
                            }
                        }
                )
            }

            // When utils.APPTYPE equals 2 the screen shows one centred title instead of tabs, and
            // the pager further down gets a single page to match.
            if (utils.APPTYPE == 2) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White))
                {

                    Text(
                        mainActivity.resources.getString(R.string.QuranBooks),
                        fontSize = if (utils.isTabDevice(mainActivity)) getNonScaledSp(25) else getNonScaledSp(
                            25
                        ),

                        fontWeight = if (pagerState.currentPage == 0) FontWeight.ExtraBold else FontWeight.ExtraBold,
                        color = Color(statusBarColor),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            } else {
                // Two equal-weight tab cells with a thin divider between them; SpaceEvenly spreads
                // any width the weights leave over.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(Color.White),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {

                    Column(
                        modifier = Modifier
                            .clickable {
                                // scrollToPage jumps to page 0 without animation; it suspends, so
                                // it is launched in the held scope like the sheet call.
                                scope.element?.launch { pagerState.scrollToPage(0) }

                            }
                            .weight(1f)
                            .height(60.dp)
                            .background(Color(statusBarColor)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Bold when the pager is on page 0, light otherwise; font size is 23 on
                        // tablet devices and 19 elsewhere, in sp that ignores the user's font
                        // scale.
                        Text(
                            text = mainActivity.resources.getString(R.string.tabrow_oldtestament),
                            fontSize = if (utils.isTabDevice(mainActivity)) getNonScaledSp(23) else getNonScaledSp(
                                19
                            ),

                            fontWeight = if (pagerState.currentPage == 0) FontWeight.ExtraBold else FontWeight.Light,
                            fontFamily = FontFamily(Font(R.font.regular)),
                            color = Color.White
                        )

                    }
                    // A 2dp by 8dp divider with 3dp vertical padding, so the line itself is about
                    // 2dp tall.
                    Divider(
                        modifier = Modifier
                            .width(2.dp)
                            .height(8.dp)
                            .padding(0.dp, 3.dp, 0.dp, 3.dp)
                    )

                    Column(
                        modifier = Modifier
                            .clickable {
                                // Same jump as the first tab but to page 1; swiping the pager also
                                // changes currentPage, so the bold label follows swipes as well as
                                // taps.
                                scope.element?.launch { pagerState.scrollToPage(1) }
                            }
                            .weight(1f)
                            .height(60.dp)
                            .background(Color(statusBarColor)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = mainActivity.resources.getString(R.string.tabrow_newtestament),
                            fontSize = if (utils.isTabDevice(mainActivity)) getNonScaledSp(23) else getNonScaledSp(
                                19
                            ),

                            fontWeight = if (pagerState.currentPage == 1) FontWeight.ExtraBold else FontWeight.Light,
                            fontFamily = FontFamily(Font(R.font.regular)),
                            color = Color.White
                        )
                    }
                }
            }

            // Page count must agree with the layout above: 1 when utils.APPTYPE is 2, otherwise 2,
            // one page per tab. Each page index goes to MenuCardScreen along with the shared
            // holders, so page 0 and page 1 draw from the same view models and navigation
            // controller.
            HorizontalPager(
                count =  if (utils.APPTYPE == 2) 1 else Tabitems.size,
                state = pagerState
            ) { page ->

                MenuCardScreen(
                    page = page,
                    boolDarkMode = darkMode,
                    readName = readName,
                    statusBarColor = statusBarColor,
                    bookNames = bookNames,
                    counter = counter,
                    scope = scope,
                    vm = vm,
                    menuScreenToHomeLoader = menuScreenToHomeLoader,
                    mainActivity = mainActivity,
                    navController = navController,
                    marker = marker

                )

            }


        }
    }
}
