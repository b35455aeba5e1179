/*
 * Draws a white header card and, below it, a five-column grid with one card per chapter. Each
 * card's colour comes from the marker view model and two stored integers. State reaches the nested
 * card content and click handlers through AtomicReference holders passed in at construction. The
 * marker holder must be filled before invoke runs, because marker.get() is dereferenced with !!
 * for every grid item.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.mark_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Every dependency is stored as given. Only marker and mainActivity are read directly in invoke;
 * the other holders are passed on to the header content and the per-chapter click handler.
 */
internal class MenuScreenMenuscreenClosure7x1x1(
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val marker: AtomicReference<mark_viewModel?>,
    private val mainActivity: MainActivity,
    private val booknames: ModalBottomSheetState,
    private val scope: AtomicReference<CoroutineScope?>,
    private val menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavController
) {

    @Composable
    operator fun invoke() {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                backgroundColor = Color(android.graphics.Color.parseColor("#FFFFFF")),
                content = { MenuScreenMenuscreenClosure7x1x1x1x1(counter)() }
            )

            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {

                // One holder is created for the whole grid and reused by every item. Each item
                // overwrites it before building its card, and the card content receives the holder
                // itself rather than the colour value.
                val colorChapterCount = AtomicReference<Color?>(Color.White)
                // GridCells.Fixed(5) lays out five chapter cards per row, so 12 chapters give
                // three rows of 5, 5 and 2.
                LazyVerticalGrid(columns = GridCells.Fixed(5)) {

                    // cptr runs from 0 to no_of_chapter minus 1. The same index is used for the
                    // bookmark lookup, the stored chapter comparison and the click handler.
                    items(no_of_chapter) { cptr ->

                        // Bookmarked chapters are green, the last read chapter of this book is highlighted
                        if (marker.get()!!.finder(booknumber, cptr)) {

                            // The bookmark test runs first, so a chapter that passes both tests is
                            // shown green.
                            colorChapterCount.set(Color.Green)
                        } else if (utils.sharedHelper.getInt(
                                mainActivity,
                                utils.booknum_key
                            ) == booknumber && utils.sharedHelper.getInt(
                                mainActivity,
                                utils.chapternum
                            ) == cptr
                        ) {

                            // Reached only when both stored integers match, the book number and
                            // this chapter index. A mismatch on either one falls through to white.
                            colorChapterCount.set(Color(android.graphics.Color.parseColor("#C0FAF6")))
                        } else {

                            colorChapterCount.set(Color(android.graphics.Color.parseColor("#FFFFFF")))
                        }
                        // The card background itself stays white; only its content gets
                        // colorChapterCount. A click builds a handler carrying this chapter's
                        // cptr.
                        Card(
                            modifier = Modifier
                                .height(60.dp)
                                .width(10.dp)
                                .padding(5.dp)
                                .clickable(
                                    onClick = MenuScreenMenuscreenClosure7x1x1x1x2x1x1x1(
                                        mainActivity,
                                        cptr,
                                        counter,
                                        scope,
                                        menuscreenToHomeLoader,
                                        booknames,
                                        navController
                                    )
                                ),
                            backgroundColor = Color.White,
                            elevation = 10.dp,
                            content = { MenuScreenMenuscreenClosure7x1x1x1x2x1x1x2(colorChapterCount, cptr)() }
                        )

                        if (booknames.isVisible) {
                        }

                    }


                }


            }
        }

    }


}
