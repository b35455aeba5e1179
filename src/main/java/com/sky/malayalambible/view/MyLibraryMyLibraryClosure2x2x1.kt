/*
 * Draws one tab of a horizontal tab row as a callable taking the item scope and index, meant for a
 * lazy row's item block. Tapping a tab animates the shared pager to that page and then scrolls the
 * shared lazy row so the tab comes into view. The selected tab is drawn 55dp tall with
 * theme-coloured text on a white rounded chip, and the others are 60dp tall with white text on the
 * theme colour. The lazy row state and title list are read through atomic references and must be
 * set before the first composition or click.
 */
package com.sky.malayalambible.view

import android.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MyLibraryMyLibraryClosure2x2x1(val column: ColumnScope, val pagerState: PagerState, val mainActivity: MainActivity, private val coroutineScope: CoroutineScope, private val lazyRowState: AtomicReference<LazyListState?>, val topAppBarTitleList: AtomicReference<List<String>?>, val statusBarColor: Int) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, itemIndex: Int) {
        // Weight is a ColumnScope modifier, so the chain is built inside with(column); the padding
        // comes before clickable, so the padded margin does not react to taps.
        val modifier = with(column) {
            Modifier
                .padding(start = 10.dp, end = 10.dp)
                .clickable {
                    // Scroll the pager to the tapped tab, then bring the tab into view
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(itemIndex)
                        // Runs only after the pager animation returns, since both calls sit in one
                        // coroutine; the -200 pixel offset moves the target so earlier tabs stay
                        // partly on screen.
                        lazyRowState.get()!!.animateScrollToItem(itemIndex, -200)
                    }
                }
                .weight(1f)
        }
            .height((if (pagerState.currentPage == itemIndex) 55 else 60).dp)
        val isDark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
        val blackColor = "#000000"
        // the theme colour, or its default while none is chosen (statusBarColor)
        val columnModifier = modifier.background(androidx.compose.ui.graphics.Color(statusBarColor))
        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The selected tab inverts the colours, with a white chip behind theme-coloured text.
            val textBackground = if (pagerState.currentPage == itemIndex) {
                androidx.compose.ui.graphics.Color(Color.parseColor("#FFFFFF"))
            } else {
                androidx.compose.ui.graphics.Color(statusBarColor)
            }
            Text(
                text = topAppBarTitleList.get()!![itemIndex],
                modifier = Modifier.clip(RoundedCornerShape(10.dp)).background(textBackground),
                color = if (pagerState.currentPage == itemIndex) androidx.compose.ui.graphics.Color(statusBarColor) else androidx.compose.ui.graphics.Color.White,
                fontSize = utils.fontsizefortoppar.nonScaledSp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
    }
}
