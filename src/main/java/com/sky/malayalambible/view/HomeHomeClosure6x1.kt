/*
 * Renders a theme colour picker as one column: a centred bold title taken from the app's string
 * resources, a three-column lazy grid of choices, a centred outlined button and a gap at the
 * bottom. Other closure classes build the grid content and the button's click handler and label.
 * This class only hands them the activity and the shared atomic references, and it reads none of
 * those states itself.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.OutlinedButton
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

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp

import java.util.concurrent.atomic.AtomicReference

// the check mark's background on the chosen colour
internal fun utils.Companion.getFontColor(): String = "#FFFFFF"

/**
 * Each reference wraps a Compose state that may be null, so the closures that dereference them
 * must be able to handle an empty reference.
 */
internal class HomeHomeClosure6x1(
    private val mainActivity: MainActivity,
    private val theme: AtomicReference<MutableState<String>?>,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val themeStatusbar: AtomicReference<MutableState<Int>?>,
    private val themeOpen: AtomicReference<MutableState<Boolean>?>
) {
    /**
     * Because this is an operator, another composable can call it as HomeHomeClosure6x1(...)().
     */
    @Composable
    operator fun invoke() {
        Column {
            // Title row
            Box(modifier = Modifier.fillMaxWidth().height(40.dp)) {
                // The size is two above utils.default_fontSize, so a default of 16 gives 18, and
                // it is converted through nonScaledSp instead of the plain sp extension.
                Text(
                    text = mainActivity.resources.getString(R.string.theme_color),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    fontSize = (utils.default_fontSize + 2).nonScaledSp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
            // Grid of selectable themes
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                content = HomeHomeClosure6x1x1x2(theme, darkmode, mainActivity, themeStatusbar)
            )
            Box(modifier = Modifier.fillMaxWidth().height(50.dp)) {
                // The click handler is built from themeOpen alone, and the content lambda passes
                // its RowScope receiver on as this.
                OutlinedButton(
                    onClick = HomeHomeClosure6x1x1x3x1(themeOpen),
                    modifier = Modifier.align(Alignment.Center),
                    content = { HomeHomeClosure6x1x1x3x2(mainActivity)(this) }
                )
            }
            // The spacer has no size of its own, so 8dp of padding on every side makes it take up
            // 16dp of height.
            Spacer(modifier = Modifier.padding(8.dp).background(Color.White))
        }
    }
}
