/*
 * Draws the home screen's top bar: a box filling the bar, coloured black in dark mode and
 * otherwise with the theme's colour string, holding a home icon at the left, the bold home title
 * in the middle and a menu button at the right. The dark mode state, the theme state and the list
 * state arrive as shared AtomicReference holders. Each is read with !!, so each must be filled
 * before the bar is composed. The menu button's click handler is a separate object that is given
 * the same list-state holder.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

import java.util.concurrent.atomic.AtomicReference

/** Content of the home screen's top app bar. */
internal class HomeHomeClosure2x1x1x1x1x1x1x1(
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val theme: AtomicReference<MutableState<String>?>,
    private val mainActivity: MainActivity,
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
) {
    /**
     * Takes a RowScope so that an instance can stand in for the top bar's content lambda.
     */
    @Composable
    operator fun invoke(topAppBarScope: RowScope) {
        // Reading both MutableState values during composition makes the box recompose when dark
        // mode or the theme changes. parseColor throws IllegalArgumentException if the theme
        // string is not a colour it accepts.
        Box(
            Modifier.fillMaxSize()
                .padding(start = 8.dp, end = 8.dp).background(
                    Color(android.graphics.Color.parseColor(if (darkmode.get()!!.value) "#000000" else theme.get()!!.value))
                )
        ) {
            // A null content description leaves the icon with no accessibility label. Box
            // alignment pins it to the start edge, centred vertically.
            Icon(
                Icons.Default.Home,
                null,
                Modifier.size(40.dp).align(Alignment.CenterStart),
                tint = Color.White
            )
            // Text size is utils.default_fontSize plus 5, passed through getNonScaledSp. The title
            // string is looked up from resources on each composition.
            Text(
                text = mainActivity.getString(R.string.home),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = getNonScaledSp(utils.default_fontSize + 5),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
            // A new handler is built on each recomposition. It holds the same AtomicReference, so
            // it sees whatever list state is stored when the button is clicked.
            IconButton(
                onClick = HomeHomeClosure2x1x1x1x1x1x1x1x1x1(themefiveLazyRowstate),
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Icon(Icons.Default.Menu, null, tint = Color.White)
            }
        }
    }
}
