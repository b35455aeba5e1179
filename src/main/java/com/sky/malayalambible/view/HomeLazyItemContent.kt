/*
 * Renders one item of a lazy verse list in one of three looks: the verse the reader was sent to,
 * the verse whose pop-up is open, and every other verse. Each look wraps a Card in a Box whose tap
 * and long-press build a numbered closure object from the shared state and invoke it at once, and
 * the Card body is drawn by a row or closure renderer. State is shared by reference: Ref.ObjectRef
 * fields are read through element when used, and MutableState fields are read here and handed on
 * to the closures. After the look is chosen, every composition also sets the top bar colour from
 * the marker's finder result for the current book and chapter.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.eng_verse
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.Note_viewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the state the item body needs so it can be called like a function for each list index.
 * Most fields pass through unchanged to the click closures and renderers. Because the
 * Ref.ObjectRef fields are dereferenced through element at each use, a new object assigned to a
 * ref's element is what the next composition or click sees. Every element read uses !!, so each
 * ref must hold a non-null value before an item is composed.
 */
internal class HomeLazyItemContent(
    private val versevalue: Ref.ObjectRef<List<verse>>,
    private val startIndex: Int,
    private val textClickChecker: Ref.ObjectRef<MutableState<Int>>,
    private val popUpState: MutableTransitionState<Boolean>,
    private val marker: Ref.ObjectRef<mark_viewModel>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val colorfortopbar: MutableState<Color>,
    private val textBlinker: Ref.ObjectRef<MutableState<Color>>,
    private val vercolorChanger: verseColorSaver_viewModel,
    private val darkmode: MutableState<Boolean>,
    private val verseIndex: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val shareBottomSheet: ModalBottomSheetState,
    private val ticksetter: MutableState<String>,
    private val copyverse: Ref.ObjectRef<verseColorSaver_viewModel>,
    private val verseContent: MutableState<String>,
    private val bookmarkButton: Ref.ObjectRef<MutableState<Boolean>>,
    private val bookmarkObj: Ref.ObjectRef<Bookmark_viewModel>,
    private val noter: Ref.ObjectRef<Note_viewModel>,
    private val sliderPosition: MutableState<Float>,
    private val fonterFamily: MutableState<FontFamily>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val mainActivity: MainActivity,
    private val padd: Modifier,
    private val versesecondvalue: Ref.ObjectRef<List<eng_verse>>,
    private val makeNote: MutableState<Boolean>,
    private val theme: MutableState<String>,
    private val readAllverser: Ref.ObjectRef<List<verse>>,
    private val verseViewModel: Ref.ObjectRef<verse_viewModel>,
) {

    // Picks the look by testing, in order, whether this is the start verse of the library chapter,
    // then whether it is the clicked verse with the pop-up targeted open, then falls back to the
    // plain look. Example: with startIndex 4, library chapter 3 and item 4 in chapter 3, item 4
    // takes the first branch; if textClickChecker holds 7 and the pop-up target is true, item 7
    // takes the second; all others take the third.
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be a valid position in versevalue's list. Both conditions must hold, so the
        // same index in another chapter falls through to the other branches.
        if (utils.libearyChapterNo == versevalue.element!![index].chapter_num && startIndex == index) {

            // After a second, give the opened verse back its saved colour or the theme's text colour.
            val handler = Handler(Looper.getMainLooper())
            // The Runnable runs on the main looper 1000 ms after it is posted. It reads
            // versevalue, darkmode and the colour store when it runs, not when it is posted, so
            // changes made in that second are what it uses.
            handler.postDelayed({
                run {
                    // A saved verse colour wins when check reports one for this book, chapter and
                    // verse; otherwise black is used in light mode and white in dark mode. The
                    // saved value goes through parseColor, so it must be a colour string that
                    // Android can parse or this throws on the main thread.
                    textBlinker.element!!.value =
                        Color(
                            android.graphics.Color.parseColor(
                                if (vercolorChanger.check(
                                        versevalue.element!![index].book_num,
                                        versevalue.element!![index].chapter_num,
                                        versevalue.element!![index].verse_num
                                    )
                                )
                                    vercolorChanger.getColor(
                                        versevalue.element!![index].book_num,
                                        versevalue.element!![index].chapter_num,
                                        versevalue.element!![index].verse_num
                                    )
                                else if (darkmode.value == false) "#000000" else "#FFFFFF"
                            )
                        )
                }

            }, 1000)

            // Unlike the other two looks, this Box pads 6.dp on every side. The click lambdas call
            // atomic when the click happens, so each closure gets AtomicReference snapshots of the
            // refs' current elements at that moment, not at composition time.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(6.dp)
                    .combinedClickable(
                        onClick = {

                            HomeLazyScrollViewClosure4x2x1x3(
                                popUpState,
                                atomic(textClickChecker),
                                index,
                                booknum,
                                atomic(versevalue),
                                chapernum,
                                verseIndex,
                                ticksetter,
                                atomic(copyverse),
                                verseContent,
                                atomic(bookmarkButton),
                                atomic(bookmarkObj)
                            )()

                        },
                        onLongClick = {
                            HomeLazyScrollViewClosure4x2x1x2(
                                popUpState,
                                atomic(textClickChecker),
                                booknum,
                                atomic(versevalue),
                                index,
                                chapernum,
                                verseIndex,
                                coroutineScope,
                                pagerState,
                                shareBottomSheet
                            )()

                        },


                        )
            ) {


                // This is the only look whose Card sets a background: white when bookmarkObj
                // reports the verse as bookmarked, otherwise black in dark mode and a light grey
                // in light mode. The other two looks leave the Card's default background.
                Card(
                    modifier = Modifier
                        .let {
                            // When APPTHEME is 4, the 17.dp top padding places the verse Card's
                            // top below the top of the Box. The 35.dp badge Card, drawn later at
                            // the Box's top-start, then overlaps the verse Card's upper edge. Any
                            // other theme value uses a uniform 6.dp.
                            if (utils.APPTHEME == 4)
                                it
                                    .wrapContentSize()
                                    .padding(
                                        start = 10.dp,
                                        top = 17.dp,
                                        end = 10.dp,
                                        bottom = 6.dp
                                    )
                            else
                                it
                                    .wrapContentSize()
                                    .padding(6.dp)
                        },
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = if (bookmarkObj.element!!.BookmarkChecker(
                            versevalue.element!![index].book_num,
                            versevalue.element!![index].chapter_num,
                            versevalue.element!![index].verse_num
                        )
                    )
                        Color.White
                    else
                        Color(android.graphics.Color.parseColor(if (darkmode.value == true) "#000000" else "#f6f6f6")),
                    elevation = 15.dp,
                    content = {
                        VerseRowContent(
                                darkmode,
                                bookmarkObj.element,
                                versevalue.element,
                                index,
                                noter.element,
                                textBlinker.element,
                                sliderPosition,
                                fonterFamily,
                                popUpState,
                                fontSpacing,
                                lineheight,
                                mainActivity,
                                padd,
                                versesecondvalue.element,
                                booknum,
                                chapernum,
                                verseIndex,
                                makeNote
                            )()

                    })


                // The badge exists only for APPTHEME 4 and is a second child of the same Box, so
                // it draws over the verse Card. Its content depends only on darkmode, theme and
                // index.
                if (utils.APPTHEME == 4) {

                    Card(
                        shape = RoundedCornerShape(6.dp),
                        modifier = Modifier
                            .width(120.dp)
                            .height(35.dp)
                            .padding(start = 10.dp),
                        elevation = 10.dp,

                        ) {

                        // The closure is built and invoked inside the Card's content lambda, so
                        // its composables become the badge's content.
                        HomeLazyScrollViewClosure4x2x1x4x2(
                                darkmode,
                                theme,
                                index
                            )()

                    }
                }


            }

        } else {

            // targetState is read instead of currentState, so this branch is chosen as soon as the
            // pop-up is asked to open, before any transition finishes. If textClickChecker matches
            // but the target is false, the plain look below is used.
            if (textClickChecker.element!!.value == index && popUpState.targetState) {
                // This look and the plain look pad only the top by 6.dp. The tap closure here also
                // receives readAllverser, which the other looks' tap closures do not.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 6.dp)
                    .combinedClickable(
                        onClick = {

                            HomeLazyScrollViewClosure4x2x1x6(
                                popUpState,
                                booknum,
                                atomic(versevalue),
                                index,
                                chapernum,
                                verseIndex,
                                ticksetter,
                                atomic(copyverse),
                                atomic(textClickChecker),
                                verseContent,
                                atomic(readAllverser),
                                atomic(bookmarkButton),
                                atomic(bookmarkObj)
                            )()

                        },
                        onLongClick = {
                            HomeLazyScrollViewClosure4x2x1x5(
                                popUpState,
                                atomic(textClickChecker),
                                booknum,
                                atomic(versevalue),
                                index,
                                chapernum,
                                verseIndex,
                                coroutineScope,
                                pagerState,
                                shareBottomSheet
                            )()

                        }
                    )) {

                    // No backgroundColor is given, so any bookmark-based colouring for the
                    // selected verse is left to the content closure, which receives bookmarkObj
                    // and bookmarkButton as snapshots. It also receives vercolorChanger and
                    // verseViewModel, which VerseRowContent in the first look does not.
                    Card(
                        shape = RoundedCornerShape(10.dp),
                        elevation = 15.dp,
                        modifier = Modifier
                            .let {
                                if (utils.APPTHEME == 4)
                                    it
                                        .wrapContentSize()
                                        .padding(
                                            start = 10.dp,
                                            top = 17.dp,
                                            end = 10.dp,
                                            bottom = 6.dp
                                        )
                                else
                                    it
                                        .wrapContentSize()
                                        .padding(6.dp)
                            },
                        content = {
                            HomeLazyScrollViewClosure4x2x1x7x1(
                                darkmode,
                                atomic(bookmarkObj),
                                atomic(versevalue),
                                index,
                                atomic(noter),
                                vercolorChanger,
                                sliderPosition,
                                fonterFamily,
                                fontSpacing,
                                lineheight,
                                mainActivity,
                                padd,
                                atomic(versesecondvalue),
                                atomic(bookmarkButton),
                                booknum,
                                chapernum,
                                verseIndex,
                                verseContent,
                                atomic(verseViewModel),
                                makeNote
                            )()
                        }


                    )

                    // This is the same APPTHEME 4 badge as in the first look, with its content
                    // built by this branch's own closure from darkmode, theme and index.
                    if (utils.APPTHEME == 4) {

                        Card(
                            shape = RoundedCornerShape(6.dp),
                            modifier = Modifier
                                .width(120.dp)
                                .height(35.dp)
                                .padding(start = 10.dp),
                            elevation = 10.dp,

                            ) {

                            HomeLazyScrollViewClosure4x2x1x7x2(
                                darkmode,
                                theme,
                                index
                            )()

                        }

                    }


                }
            } else {


                // This is the plain look for every verse that is neither the start verse nor the
                // selected one. Its tap closure takes bookmarkButton and bookmarkObj first, and
                // its long-press closure takes the same arguments in the same order as the other
                // two looks.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 6.dp)
                    .combinedClickable(
                        onClick = {
                            HomeLazyScrollViewClosure4x2x1x9(
                                atomic(bookmarkButton),
                                atomic(bookmarkObj),
                                atomic(versevalue),
                                index,
                                popUpState,
                                booknum,
                                chapernum,
                                verseIndex,
                                ticksetter,
                                atomic(copyverse),
                                atomic(textClickChecker),
                                verseContent
                            )()

                        },
                        onLongClick = {
                            HomeLazyScrollViewClosure4x2x1x8(
                                popUpState,
                                atomic(textClickChecker),
                                booknum,
                                atomic(versevalue),
                                index,
                                chapernum,
                                verseIndex,
                                coroutineScope,
                                pagerState,
                                shareBottomSheet
                            )()

                        }
                    )) {

                    // The padding rule matches the other looks, so switching an item between looks
                    // keeps its size and position. The content closure takes the same state as the
                    // selected look except bookmarkButton, and it takes sliderPosition before
                    // vercolorChanger.
                    Card(
                        shape = RoundedCornerShape(10.dp),
                        elevation = 15.dp,
                        modifier = Modifier
                            .let {
                                if (utils.APPTHEME == 4)
                                    it
                                        .wrapContentSize()
                                        .padding(
                                            start = 10.dp,
                                            top = 17.dp,
                                            end = 10.dp,
                                            bottom = 6.dp
                                        )
                                else
                                    it
                                        .wrapContentSize()
                                        .padding(6.dp)
                            },
                        content = {
                            HomeLazyScrollViewClosure4x2x1x10x1(
                                darkmode,
                                atomic(bookmarkObj),
                                atomic(versevalue),
                                index,
                                atomic(noter),
                                sliderPosition,
                                vercolorChanger,
                                fonterFamily,
                                fontSpacing,
                                lineheight,
                                mainActivity,
                                padd,
                                atomic(versesecondvalue),
                                booknum,
                                chapernum,
                                verseIndex,
                                verseContent,
                                atomic(verseViewModel),
                                makeNote
                            )()

                        }


                    )

                    // This badge repeats the theme-4 badge for the plain look and draws over the
                    // verse Card in the same way.
                    if (utils.APPTHEME == 4) {

                        Card(
                            shape = RoundedCornerShape(6.dp),
                            modifier = Modifier
                                .width(120.dp)
                                .height(35.dp)
                                .padding(start = 10.dp),
                            elevation = 10.dp,

                            ) {

                            HomeLazyScrollViewClosure4x2x1x10x2(
                                darkmode,
                                theme,
                                index
                            )()

                        }

                    }


                }

            }
        }
        // This runs after whichever look was chosen, on every composition of every item, and
        // writes to colorfortopbar. All items compute the same result because it depends only on
        // the current booknum and chapernum, not on index.
        if (marker.element!!.finder(booknum.value, chapernum.value)) {
            colorfortopbar.value = Color.Green
        } else {
            colorfortopbar.value = Color.Yellow

        }

    }


}

/** The verse closures read their state through AtomicReference. */
private fun <T> atomic(ref: Ref.ObjectRef<T>) = AtomicReference<T?>(ref.element)
