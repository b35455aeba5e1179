/*
 * Draws one tab of a tab row tied to an Accompanist pager: each tab shows an optional icon and a
 * title, and tapping it animates the pager to that tab's page. TapRowItem is called with a grid
 * item scope and an index i, and reads pagerState.currentPage while composing, so the selected tab
 * gets a shorter height and a different title color. TapRowClick holds the same coroutine scope,
 * pager state and index, and starts the scroll in a coroutine. Colors arrive as strings and go
 * through android.graphics.Color.parseColor on every composition, so they must be in a form that
 * method accepts. iconList and titles need an entry for each index passed in.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the settings shared by every tab, and its operator invoke lets an instance be called like
 * a composable, as item(scope, i), once per tab index.
 */
class TapRowItem(
     private val backgroundColor: String,
     private val itemHeight: Int,
     private val pagerState: PagerState,
     private val indicatorHeight: Int,
     private val coroutineScope: CoroutineScope,
     private val context: Context,
     private val iconList: List<Int>,
     private val titleColor: String,
     private val titles : List<String>
) {
    /**
     * @Initialization :  TAP ROW ITEM LIST DATA
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(gridItemScope: LazyGridItemScope, i: Int) {
        /**
         * @desc :  TAP ROW ITEM BACKGROUND COLOR AND HEIGHT
         */
        val modifier = Modifier
            .clickable(
                onClick = TapRowClick(
                    coroutineScope = coroutineScope,
                    pagerState = pagerState,
                    i = i
                )
            )
            .background(androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(backgroundColor)))
            .height(
                (if (pagerState.currentPage == i) {
                    (itemHeight - indicatorHeight)
                } else {
                    // With itemHeight 50 and indicatorHeight 3, the selected tab is 47dp tall and
                    // every other tab is 50dp; heights are Int values turned into dp.
                    itemHeight
                }).dp
            )
        // The Box content alignment is TopStart, but the Row inside aligns itself to Center, so
        // the icon and title are centered in the tab.
        Box(modifier, contentAlignment = Alignment.TopStart) {

            // Icons are drawn only when utils.TabDevice(context) returns false; when it returns
            // true, the row holds the title alone.
            Row(
                modifier = Modifier.align(alignment = Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                /**
                 * @desc :  TAP ROW ITEM ICON
                 */
                if (!utils.TabDevice(context = context))
                {
                     // Only the icon at index 0 is tinted with titleColor; the other icons keep
                     // the drawable's own colors, and every icon gets the same 15dp size and 13dp
                     // end padding.
                     if (i == 0){
                        Image(
                            painter = painterResource(id = iconList.get(i)),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(
                                    start = 0.dp, top = 0.dp, end = 13.dp, bottom = 0.dp
                                )
                                .size(15.dp), colorFilter = ColorFilter.tint(
                                androidx.compose.ui.graphics.Color(
                                    android.graphics.Color.parseColor(
                                        titleColor
                                    )
                                )
                            )
                        )
                    }else {
                        Image(
                            painter = painterResource(id = iconList.get(i)),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(
                                    start = 0.dp, top = 0.dp, end = 13.dp, bottom = 0.dp
                                )
                                .size(15.dp), colorFilter = null
                        )
                    }


                }
                /**
                 * @desc :  TAP ROW ITEM TITLE - BUTTON
                 */
                val text = titles.get(i)
                // Builds a new FontFamily from R.font.regular on each composition of the tab.
                val fontFamily = FontFamily(Font(R.font.regular))
                // The title size comes from utils.default_fontSize through the nonScaledSp
                // extension, not from a plain sp value.
                Text(
                    text = text,
                    color = if (!utils.TabDevice(context = context)){
                                (if (pagerState.currentPage == i) {
                                    // When TabDevice is false, the selected tab's title uses the
                                    // fixed color #4285F4 and the other tabs use titleColor; when
                                    // it is true, every title is white whatever the selection.
                                    androidx.compose.ui.graphics.Color(
                                        android.graphics.Color.parseColor(
                                            "#4285F4"
                                        )
                                    )
                                } else {
                                    androidx.compose.ui.graphics.Color(
                                        android.graphics.Color.parseColor(
                                            titleColor
                                        )
                                    )
                                })
                            }else{ Color.White },
                    fontSize = utils.default_fontSize.nonScaledSp,
                    fontFamily = fontFamily
                )
            }
        }
    }
}

/** Tapping a tab scrolls the pager to that tab's page. */
internal class TapRowClick(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val i: Int
) : () -> Unit {
    /**
     * Runs as the clickable's onClick, so it is called on the main thread during input handling.
     */
    override fun invoke() {
        // animateScrollToPage is a suspend function, so launch returns at once and the click
        // handler never waits for the animation; each tap starts its own coroutine in the given
        // scope.
        coroutineScope.launch { pagerState.animateScrollToPage(i) }
    }
}
