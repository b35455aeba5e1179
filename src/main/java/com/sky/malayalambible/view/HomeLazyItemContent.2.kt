/*
 * Draws the two pages of a horizontally scrolled home layout: a fixed-width side menu at index 0
 * and a full-screen page built around DismissibleAppBar at index 1. The caller builds HomeContent
 * with the states it owns, then calls it like a function for each lazy item. invoke picks the page
 * from the index and draws nothing for any other index. Both pages read themefiveLazyRowstate: the
 * second page slides left at a quarter of the row's scroll. While the menu is the first visible
 * item, a transparent layer over that page catches taps and scrolls the row back to item 1, using
 * noRippleClickable so no ripple shows.
 */
package com.sky.malayalambible.view

import android.util.Log
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.composed
import androidx.lifecycle.ViewModelProvider
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds every state, sheet state and list that the two pages need as plain constructor properties,
 * so the row's item lambda only passes the scope and the index. The Compose states belong to the
 * caller; this class reads them and hands them on without creating any. There are two pager
 * parameters: pagerState goes to the menu items, while the private PagerState goes to
 * DismissibleAppBar, so the two must not be swapped.
 */
internal class HomeContent(
    val mainActivity: MainActivity,
    val boxWithConstraints: BoxWithConstraintsScope,
    val darkmode: MutableState<Boolean>,
    val theme: MutableState<String>,
    val themefiveLazyColumstate: LazyListState,
    val themefiveLazyRowstate: LazyListState,
    val themefivemenulist: List<bottompopup>,
    val themefoursubfunctionoftestament: List<bottompopup>,
    val themefoursubfunctionofvisual_features: List<bottompopup>,
    val themefoursubfunctionoffeature: List<bottompopup>,
    val navController: NavController,
    val rate_us: MutableState<Boolean>,
    val booknames: ModalBottomSheetState,
    val theme_statusbar: MutableState<Int>,
    val themeopen: MutableState<Boolean>,
    val houre: MutableState<Int>,
    val minites: MutableState<Int>,
    val timstramp: MutableState<Long>,
    val share_pref_valueis: MutableState<String>,
    val fonterFamily: MutableState<FontFamily>,
    val sliderPosition: MutableState<Float>,
    val fontSpacing: MutableState<Float>,
    val lineheight: MutableState<Float>,
    val pagerState: PagerState,
    val state: MutableState<Boolean>,
    val readAllverser: List<verse>,
    val booknum: MutableState<Int>,
    val chapernum: MutableState<Int>,
    val BookTitle: MutableState<String>,
    val counter: MutableState<Boolean>,
    val sk: MutableState<Boolean>,
    val modalBottomSheetStateWidget: ModalBottomSheetState,
    val modalBottomSheetStateSetting: ModalBottomSheetState,
    var startIndex: Int,
    val counters: MutableState<Int>,
    val ShareBottomSheet: ModalBottomSheetState,
    val verseContent: MutableState<String>,
    val verseIndex: MutableState<Int>,
    val makeNote: MutableState<Boolean>,
    val PopUp_state: MutableTransitionState<Boolean>,
    val ticksetter: MutableState<String>,
    val tempbooknumber: MutableState<Int>,
    val choose_audio_texttospeech_sheet: ModalBottomSheetState,
    val tts_index: MutableState<Int>,
    private val PagerState: PagerState,
    val pagerStateforlazycolumn: LazyListState,
    val text: MutableState<AnnotatedString>,
    val audiovisibale: MutableState<Boolean>,
    val texttoSpeech: ModalBottomSheetState,
    val readyToDraw: MutableState<Boolean>,
    val fontSizeValue: MutableState<Float>,
    val coroutineScope: CoroutineScope,
) {
    @ExperimentalPagerApi
    @OptIn(
        androidx.compose.material.ExperimentalMaterialApi::class, ExperimentalFoundationApi::class,
        ExperimentalPagerApi::class,
    )
    // Maps a lazy item index to its page: 0 gives the side menu, 1 gives the DismissibleAppBar
    // page, and any other index emits nothing, so further items in the row would show as empty.
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        when (index) {
            0 -> {
                // The menu panel is 260.dp wide when utils.isTabDevice reports true for the
                // activity and 270.dp otherwise. Only the right corners are rounded, by 15.dp,
                // which is the edge that meets the next page in the row.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(if (utils.isTabDevice(context = mainActivity)) 260.dp else 270.dp)
                        .clip(
                            shape = RoundedCornerShape(
                                topEnd = 15.dp,
                                bottomEnd = 15.dp
                            )
                        )
                        .background(color = Color.White),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,

                        ) {
                        // The bar is fixed at 60.dp and is black in dark mode. Otherwise
                        // theme.value goes through android.graphics.Color.parseColor, which throws
                        // IllegalArgumentException on a string it cannot read, so theme must
                        // always hold a colour string that method accepts. The AtomicReference
                        // wrappers around the states are new objects on each recomposition, but
                        // they all point at the same state objects.
                        TopAppBar(
                            modifier = Modifier.height(60.dp),
                            content = {
                                HomeHomeClosure2x1x1x1x1x1x1x1(
                                    AtomicReference(darkmode), AtomicReference(theme), mainActivity,
                                    AtomicReference(themefiveLazyRowstate)
                                )(this)
                            },
                            backgroundColor = if (darkmode.value) Color(
                                android.graphics.Color.parseColor(
                                    "#000000"
                                )
                            ) else Color(android.graphics.Color.parseColor(theme.value)),
                        )
                        // The menu list is grey in dark mode and white otherwise, with 10.dp start
                        // and 5.dp end padding. Its scroll position lives in
                        // themefiveLazyColumstate, which is also passed to DismissibleAppBar, so
                        // both pages share one scroll state for this list.
                        LazyColumn(
                            modifier = Modifier
                                .background(
                                    color = if (darkmode.value) Color(
                                        android.graphics.Color.parseColor(
                                            "#454545"
                                        )
                                    ) else Color.White
                                )
                                .padding(
                                    start = 10.dp,
                                    top = 0.dp,
                                    end = 5.dp,
                                    bottom = 0.dp
                                ),
                            state = themefiveLazyColumstate,
                        ) {
                            // HomeLazyColumnItems gets the four menu lists, the navigation
                            // controller, the book sheet state and the settings states (dark mode,
                            // theme, time, font, spacing, line height, pager). Calling it with
                            // this adds its items to this LazyColumn's scope.
                            HomeLazyColumnItems(
                                objectRefOf(themefivemenulist), objectRefOf(themefoursubfunctionoftestament),
                                objectRefOf(themefoursubfunctionofvisual_features), objectRefOf(themefoursubfunctionoffeature),
                                mainActivity, objectRefOf(themefiveLazyRowstate), navController, objectRefOf(rate_us), booknames,
                                objectRefOf(darkmode), objectRefOf(theme_statusbar), objectRefOf(theme), objectRefOf(themeopen),
                                objectRefOf(houre), objectRefOf(minites), objectRefOf(timstramp), objectRefOf(share_pref_valueis),
                                objectRefOf(fonterFamily), objectRefOf(sliderPosition), objectRefOf(fontSpacing),
                                objectRefOf(lineheight), pagerState
                            )(this)
                        }
                    }
                }
            }

            1 -> {
                // This page sizes itself from the enclosing BoxWithConstraints' maxWidth and
                // maxHeight rather than from the lazy item. That makes it exactly one screen wide
                // inside the horizontal row, so the menu slides in beside it instead of squeezing
                // it.
                Box(
                    modifier = Modifier
                        .graphicsLayer {
                            // The division is integer: an offset of 200 px gives 50, shifting the
                            // page 50 px left, and any offset from 0 to 3 gives 0. The state is
                            // read inside the graphicsLayer block, so a scroll change re-runs only
                            // this block, not the whole page, and the page moves at a quarter of
                            // the row's scroll speed.
                            val transformation =
                                themefiveLazyRowstate.firstVisibleItemScrollOffset / 4
                            // Runs each time the layer block runs, which means on every scroll
                            // frame of the row.
                            Log.d("verse", "setScreen:transformation ${transformation} ")
                            // Scale stays at 1 and the origin sits at the top-left corner, so the
                            // only visible change is the horizontal shift.
                            scaleX = 1f
                            scaleY = 1f
                            translationX = -transformation.toFloat()
                            transformOrigin = TransformOrigin(0f, 0f)
                        }
                        .size(
                            boxWithConstraints.maxWidth,
                            boxWithConstraints.maxHeight
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The three nested containers below each paint the same background, black in
                    // dark mode and white otherwise, so no layer can show a different colour
                    // behind the page.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = if (darkmode.value) Color.Black else Color.White
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,

                        ) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    color = if (darkmode.value) Color.Black else Color.White
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        color = if (darkmode.value) Color.Black else Color.White
                                    ) ,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,

                                ) {
                                // startIndex, the plain Int taken at construction, goes in as
                                // verseIndex, while the verseIndex state goes in as verseposi.
                                // statusBarColor uses the same parseColor rule as the menu bar, so
                                // an unreadable theme string throws here too. ViewModelProvider
                                // scoped to mainActivity returns the same
                                // verseColorSaver_viewModel instance on every recomposition for as
                                // long as the activity lives. fontSizeRange is 15 to 30
                                // nonScaledSp, wrapped in a new AtomicReference on each
                                // composition.
                                DismissibleAppBar(
                                    state = state,
                                    mainActivity = mainActivity,
                                    booknum = booknum,
                                    chapernum = chapernum,
                                    BookTitle = BookTitle,
                                    counter = counter,
                                    sheetState = modalBottomSheetStateWidget,
                                    modalBottomSheetStateSetting = modalBottomSheetStateSetting,
                                    navController = navController,
                                    verseIndex = startIndex,
                                    ShareBottomSheet = ShareBottomSheet,
                                    verseposi = verseIndex,
                                    PopUp_state = PopUp_state,
                                    fonterFamily = fonterFamily,
                                    sliderPosition = sliderPosition,
                                    fontSpacing = fontSpacing,
                                    lineheight = lineheight,
                                    ticksetter = ticksetter,
                                    booknames = booknames,
                                    darkmode = darkmode,
                                    theme = theme,
                                    tempbooknumber = tempbooknumber,
                                    chooseAudioTexttospeechSheet = choose_audio_texttospeech_sheet,
                                    PagerState = PagerState,
                                    pagerStateforlazycolumn = pagerStateforlazycolumn,
                                    text = text,
                                    audiovisibale = audiovisibale,
                                    texttoSpeech = texttoSpeech,
                                    readyToDraw = readyToDraw,
                                    fontSizeValue = fontSizeValue,
                                    fontSizeRange = AtomicReference(FontSizeRange(15.nonScaledSp, 30.nonScaledSp)),
                                    statusBarColor = android.graphics.Color.parseColor(if (darkmode.value) "#000000" else theme.value),
                                    colorChanger = ViewModelProvider(mainActivity).get(verseColorSaver_viewModel::class.java),
                                    coroutineScope = coroutineScope,
                                    themefiveLazyRowstate = themefiveLazyRowstate,
                                    themefiveLazyColumstate = themefiveLazyColumstate
                                )

                            }

                        }
                    }

                    // Transparent overlay over the content while the side menu is in view
                    if (themefiveLazyRowstate.firstVisibleItemIndex == 0) {
                        // firstVisibleItemIndex stays 0 while any part of the menu is on screen,
                        // so the layer covers this page during the whole slide and not only when
                        // the menu is fully open. With zero elevation and a fully transparent
                        // background, the card is invisible and its only job is to take taps meant
                        // for the page beneath.
                        Card(
                            modifier = Modifier
                                .fillMaxSize()
                                .noRippleClickable {
                                    // animateScrollToItem is a suspend function, so it is launched
                                    // in the caller's coroutineScope and not run in the click
                                    // handler itself. Scrolling to item 1 makes this page the
                                    // first visible item, which turns the condition above false
                                    // and removes the layer on the next recomposition.
                                    coroutineScope.launch {
                                        themefiveLazyRowstate.animateScrollToItem(1)
                                    }

                                },
                            backgroundColor = Color(
                                android.graphics.Color.parseColor(
                                    "#00000000"
                                )
                            ),
                            elevation = 0.dp,
                        ) {

                        }

                    }
                }
            }
        }
    }
}

/** A click without the ripple (theme 5's veil over the reader while the side menu shows). */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed gives each element that uses this modifier its own remembered
    // MutableInteractionSource, kept across recompositions. With indication set to null, the click
    // is handled but no ripple or other press feedback is drawn.
    clickable(indication = null, interactionSource = remember { MutableInteractionSource() }, onClick = onClick)
}
