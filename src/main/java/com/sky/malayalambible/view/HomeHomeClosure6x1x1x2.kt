/*
 * Builds a grid of color swatches, one 90dp card for every hex string in utils.color_popup. The
 * swatch whose string equals the shared theme state gets a centered check icon, and its click is
 * handed to HomeHomeClosure6x1x1x2x1x1. Tapping any other swatch outside dark mode writes its
 * color into theme, picks a matching status bar color resource into themeStatusbar, and saves the
 * string through utils.sharedHelper. The AtomicReference holders are read with get()!! during
 * composition and on click, so they must already hold states.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 and implements (LazyGridScope) -> Unit, so an instance can be passed
 * wherever that grid builder type is expected. The four constructor values are shared with the
 * click handlers below.
 */
internal class HomeHomeClosure6x1x1x2 (val theme: AtomicReference<MutableState<String>?>, val darkmode: AtomicReference<MutableState<Boolean>?>, val mainActivity: MainActivity, val themeStatusbar: AtomicReference<MutableState<Int>?>):
    Lambda<Unit>(1), (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // Adds one grid item per entry of utils.color_popup. The index is reused for the color
        // lookup, the selection test and both click handlers.
        gridScope.items(utils.color_popup.size) { index ->
                    if (theme.get()!!.value == utils.color_popup[index])
                    {
                        // The selected swatch is padded and sized like the others. Its click goes
                        // to HomeHomeClosure6x1x1x2x1x1 with the shared states and this index.
                        // parseColor throws IllegalArgumentException on an invalid color string,
                        // so every color_popup entry must parse.
                        Card(
                            modifier = Modifier
                                .padding(10.dp)
                                .size(90.dp)
                                .clickable(
                                    onClick = HomeHomeClosure6x1x1x2x1x1(darkmode,mainActivity,theme,index)
                                ),

                            shape = RoundedCornerShape(5.dp),
                            backgroundColor = Color(
                                android.graphics.Color.parseColor(
                                    utils.color_popup[index]
                                )
                            )

                        ) {

                            // The full-size Box gives align(Alignment.Center) a parent in which to
                            // center the inner card.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                            ) {
                                // Centered check mark on the currently selected theme color
                                Card(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(if (utils.isTabDevice(mainActivity)) 50.dp else 30.dp),
                                    elevation = 0.dp,
                                    shape = RoundedCornerShape(5.dp),
                                    backgroundColor = Color.Transparent
                                ) {
                                    // The check icon's background comes from utils.getFontColor(),
                                    // which must also parse as a color. The surrounding card is
                                    // 50dp when utils.isTabDevice reports a tablet and 30dp
                                    // otherwise.
                                    androidx.compose.material.Icon(
                                        Icons.Default.Check,
                                        contentDescription = "",
                                        Modifier.background(
                                            Color(
                                                android.graphics.Color.parseColor(
                                                    utils.getFontColor()
                                                )
                                            ),
                                            shape = RoundedCornerShape(15.dp)
                                        )
                                    )
                                }
                            }

                        }
                    }
                    else
                    {
                        // Unselected swatch: the card has no content, so only its background color
                        // shows.
                        Card(
                            modifier = Modifier
                                .padding(10.dp)
                                .size(90.dp)
                                .clickable(
                                    onClick = {
                                        if(darkmode.get()!!.value ==  true)
                                        {
                                            // While darkmode is true, the tap only shows this
                                            // toast. The theme state, the status bar state and the
                                            // saved preference stay unchanged.
                                            utils.ToastMessage(mainActivity,mainActivity.resources.getString(R.string.you_can_not_change_the_theme_color_if_you_are_in_night_mode))
                                        }
                                        else {
                                            // Writing the tapped string into the shared theme
                                            // state recomposes the grid. On that pass this index
                                            // matches the selection test, so it gets the check
                                            // mark and the previous swatch loses it.
                                            theme.get()!!.value = utils.color_popup[index]


                                            // Compares the new theme string with fixed hex values
                                            // in order, and the first match wins. For example,
                                            // tapping "#3B7A57" fails the first test and yields
                                            // R.color.theme2. A string that matches none falls
                                            // back on the app settings: APPTYPE 1 with APPTHEME 5
                                            // gives theme12, APPTYPE 1 otherwise gives theme11,
                                            // and any other APPTYPE gives theme15.
                                            themeStatusbar.get()!!.value = if (darkmode.get()!!.value == true) {
                                                R.color.black
                                            } else if (theme.get()!!.value == "#4083F2") {
                                                R.color.theme1
                                            } else if (theme.get()!!.value == "#3B7A57") {
                                                R.color.theme2
                                            } else if (theme.get()!!.value == "#90265E") {
                                                R.color.theme3
                                            } else if (theme.get()!!.value == "#505050") {
                                                R.color.theme4
                                            } else if (theme.get()!!.value == "#3C99BA") {
                                                R.color.theme5
                                            } else if (theme.get()!!.value == "#8B777A") {
                                                R.color.theme6
                                            } else if (theme.get()!!.value == "#6A33A4") {
                                                R.color.theme7
                                            } else if (theme.get()!!.value == "#1B635F") {
                                                R.color.theme8
                                            } else if (theme.get()!!.value == "#1B3C63") {
                                                R.color.theme9
                                            } else if (theme.get()!!.value == "#CC006E") {
                                                R.color.theme10
                                            } else if (theme.get()!!.value == "#7D8A00") {
                                                R.color.theme13
                                            } else if (theme.get()!!.value == "#AA47BA") {
                                                R.color.theme14
                                            } else if (utils.APPTYPE == 1)
                                            {
                                                if (utils.APPTHEME == 5) R.color.theme12 else R.color.theme11
                                            }
                                            else {
                                                R.color.theme15
                                            }
                                            // Saves the chosen string under the key utils.theme
                                            // through utils.sharedHelper, after the in-memory
                                            // states are updated.
                                            utils.sharedHelper.putString(
                                                mainActivity,
                                                utils.theme,
                                                utils.color_popup[index]
                                            )
                                        }
                                    }
                                ),

                            shape = RoundedCornerShape(5.dp),
                            backgroundColor = Color(
                                android.graphics.Color.parseColor(
                                    utils.color_popup[index]
                                )
                            )

                        ) {


                        }
                    }
        }
    }

}
