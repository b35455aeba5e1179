/*
 * Builds a Compose lazy-list item that shows a navigation bar with left and right arrows around a
 * bookmark button, followed by a fixed-height card. All state comes in as shared MutableState
 * values and AtomicReference holders. These are passed on to sibling closure factories that
 * produce the click handlers and the button contents. On every composition the bar asks the marker
 * whether the current book and chapter are marked, and the answer picks which button is shown.
 * utils.APPTYPE decides whether the arrows' visibility is checked against the book index or the
 * chapter index. The AtomicReference holders must be filled before this item composes, because
 * each is read with !!.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.atomic.AtomicReference

/**
 * Returns a lambda with a LazyItemScope receiver instead of composing directly, so a caller can
 * pass it as item content. The states are captured by reference, so reading their .value inside
 * the lambda ties recomposition to them.
 */
fun HomeLazyScrollViewClosure4x2x2(darkmode: MutableState<Boolean>, booknum: MutableState<Int>, chapernum: MutableState<Int>, markbutton: AtomicReference<MutableState<Boolean>?>, marker: AtomicReference<mark_viewModel?>, biblebooks: AtomicReference<List<Book>?>, totalchaptercount: MutableState<Int>, mainActivity: MainActivity, indexs: MutableState<Int>, text: MutableState<AnnotatedString>, verModel: AtomicReference<verse_viewModel?>, progress: AtomicReference<MutableState<Boolean>?>, showtop: MutableState<Boolean>, coroutineScope: CoroutineScope, verseIndex: MutableState<Int>, loadinDialogAds: AtomicReference<MutableState<Boolean>?>, pagerStateforlazycolumn: LazyListState, adchanger: AtomicReference<MutableState<Boolean>?>, AlertHelper: AtomicReference<MutableState<Boolean>?>, fonterFamily: MutableState<FontFamily>): @Composable LazyItemScope.() -> Unit = {

            Column(Modifier, Arrangement.Top, Alignment.CenterHorizontally) {
                // The Box fills the padded Row, so the left arrow, the centered button and the
                // right arrow can each be aligned inside it on their own.
                Row(modifier = Modifier.padding(top = 20.dp, bottom = 20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, content = {
                    Box(modifier = Modifier.fillMaxSize(), content = {

                        if (utils.APPTYPE == 2)
                        {
                            // In this mode the left arrow is left out only on the first book,
                            // index 0. Its click handler comes from the same factory as in the
                            // other branch.
                            if (booknum.value != 0) {
                                // Setting indication to null with the shared
                                // utils.interactionSource turns off the press ripple on this
                                // arrow.
                                Icon(painterResource(R.drawable.leftarrow), "arrow", modifier = Modifier.padding(start = utils.paddingfornext.dp).align(Alignment.CenterStart).clickable(
                                    interactionSource = utils.interactionSource, indication = null,
                                    onClick = HomeLazyScrollViewClosure4x2x2x1x1x1x1(booknum, mainActivity, indexs, text, verModel, progress, showtop, coroutineScope, verseIndex, loadinDialogAds, chapernum, pagerStateforlazycolumn)
                                ).size(utils.iconcircle.dp), tint = if (darkmode.value) Color.White else Color.Black)
                            }


                        }
                        else
                        {

                            // In the other mode the left arrow is hidden only at chapter index 0,
                            // whatever the book index is.
                            if (chapernum.value != 0) {
                                Icon(painterResource(R.drawable.leftarrow), "arrow", modifier = Modifier.padding(start = utils.paddingfornext.dp).align(Alignment.CenterStart).clickable(
                                    interactionSource = utils.interactionSource, indication = null,
                                    onClick = HomeLazyScrollViewClosure4x2x2x1x1x1x1(booknum, mainActivity, indexs, text, verModel, progress, showtop, coroutineScope, verseIndex, loadinDialogAds, chapernum, pagerStateforlazycolumn)
                                ).size(utils.iconcircle.dp), tint = (if (darkmode.value) Color.White else Color.Black))
                            }


                        }
                        // Refresh the mark state of the current book and chapter
                        markbutton.get()!!.value = marker.get()!!.finder(booknum.value,chapernum.value)

                        if (!markbutton.get()!!.value)
                        {
                            // Shown when the current book and chapter are not marked. This black
                            // button's handler is built from the adchanger, AlertHelper, book,
                            // chapter, marker and markbutton holders. Its label comes from another
                            // factory that gets the activity and the font family.
                            Button(
                                HomeLazyScrollViewClosure4x2x2x1x1x1x2(adchanger, AlertHelper, booknum, chapernum, marker, markbutton),
                                Modifier.wrapContentWidth().align(Alignment.Center),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black),
                                content = { HomeLazyScrollViewClosure4x2x2x1x1x1x3(mainActivity, fonterFamily)(this) }
                            )
                        }
                        else
                        {
                            // Shown when the current chapter is marked. This green button's
                            // handler gets the same holders except AlertHelper.
                            Button(
                                HomeLazyScrollViewClosure4x2x2x1x1x1x4(adchanger, marker, booknum, chapernum, markbutton),
                                modifier = Modifier.wrapContentWidth().align(Alignment.Center),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Green),
                                content = { HomeLazyScrollViewClosure4x2x2x1x1x1x5(mainActivity, fonterFamily)(this) }
                            )
                        }

                        if (utils.APPTYPE == 2)
                        {
                            // The right arrow shows only while booknum is below the last index.
                            // For example, with 66 books, indexes 0 to 64 show it and 65 hides it.
                            // This check throws if biblebooks has not been set.
                            if (booknum.value < biblebooks.get()!!.size - 1) {
                                // Unlike the left arrow, this clickable keeps the default
                                // indication. The same handler factory is used in both modes.
                                Icon(painterResource(R.drawable.rightarrow), "arrow", modifier = Modifier.padding(end = utils.paddingfornext.dp).clickable(
                                    onClick = HomeLazyScrollViewClosure4x2x2x1x1x1x6(mainActivity, indexs, text, verModel, booknum, progress, showtop, coroutineScope, chapernum, verseIndex, loadinDialogAds, pagerStateforlazycolumn)
                                ).align(Alignment.CenterEnd).size(
                                    utils.iconcircle.dp
                                ), tint = (if (darkmode.value) Color.White else Color.Black))
                            }

                        }

                        else
                        {
                            // This check uses != rather than <, so the arrow hides only when the
                            // chapter equals totalchaptercount - 1. With 10 chapters it hides at
                            // index 9. If totalchaptercount is 0, the bound is -1 and the arrow
                            // stays visible.
                            if (chapernum.value != totalchaptercount.value - 1) {
                                Icon(painterResource(R.drawable.rightarrow), "arrow", modifier = Modifier.padding(end = utils.paddingfornext.dp).clickable(
                                    onClick = HomeLazyScrollViewClosure4x2x2x1x1x1x6(mainActivity, indexs, text, verModel, booknum, progress, showtop, coroutineScope, chapernum, verseIndex, loadinDialogAds, pagerStateforlazycolumn)
                                ).align(Alignment.CenterEnd).size(
                                    utils.iconcircle.dp
                                ), tint = (if (darkmode.value) Color.White else Color.Black))
                            }

                        }
                    })
                })
                // Bottom padding on an empty Spacer gives a 30dp gap between the navigation bar
                // and the card.
                Spacer(modifier = Modifier.padding(bottom =  30.dp))
                // The card has a fixed height of 250dp, and its background is parsed from one of
                // two hex strings depending on darkmode. Its content lambda is built from
                // mainActivity and adchanger and is invoked right away inside the card.
                Card(
                    modifier = Modifier.height( 250.dp).fillMaxWidth(), backgroundColor = Color(
                        (android.graphics.Color.parseColor(if (darkmode.value) "#454545" else "#f6f6f6"))
                    ), elevation = 0.dp,
                    content = { HomeLazyScrollViewClosure4x2x2x1x2(mainActivity, adchanger)() }
                )
            }
            Spacer(modifier = Modifier.padding(bottom = 30.dp))
}
