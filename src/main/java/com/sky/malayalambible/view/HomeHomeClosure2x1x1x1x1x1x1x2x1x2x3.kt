/*
 * Renders a vertical list of tappable rows, one for each entry in the shared commonlist reference,
 * with an icon card and the entry's bold title on each row. Most constructor fields are not read
 * here. They are handed unchanged to a click-handler object built for each row, together with the
 * outer index and the row position i, so that object decides what a tap changes. The icon is drawn
 * by another closure object that receives the same list reference and row position. The reference
 * must hold a non-null list whenever this composes.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp

import java.util.concurrent.atomic.AtomicReference

// Column of the common list entries; each row shows an icon card and its title and handles the tap.
internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3(
    private val commonlist: AtomicReference<List<bottompopup>?>,
    private val index: Int,
    private val mainActivity: MainActivity,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val theme_statusbar: AtomicReference<MutableState<Int>?>,
    private val theme: AtomicReference<MutableState<String>?>,
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val themeopen: AtomicReference<MutableState<Boolean>?>,
    private val houre: AtomicReference<MutableState<Int>?>,
    private val minites: AtomicReference<MutableState<Int>?>,
    private val timstramp: AtomicReference<MutableState<Long>?>,
    private val share_pref_valueis: AtomicReference<MutableState<String>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val sliderPosition: AtomicReference<MutableState<Float>?>,
    private val fontSpacing: AtomicReference<MutableState<Float>?>,
    private val lineheight: AtomicReference<MutableState<Float>?>,
    private val pagerState: PagerState,
    private val booknames: ModalBottomSheetState,
    private val navController: NavController
) {

    @Composable
    operator fun invoke() {
        Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // If the reference holds null, the !! throws. An empty list composes an empty Column.
            // A list of three entries gives rows for i = 0, 1 and 2.
            for (i in 0 until commonlist.get()!!.size) {
                // The padding comes before clickable in the chain, so the rightmost 4dp of each
                // row lies outside the tap area. Each row gets a new handler that captures its own
                // i, so a tap reports the position of the row that was tapped.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(end = 4.dp)
                        .clickable(onClick = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1(
                            index,
                            i,
                            mainActivity,
                            darkmode,
                            theme_statusbar,
                            theme,
                            themefiveLazyRowstate,
                            themeopen,
                            houre,
                            minites,
                            timstramp,
                            share_pref_valueis,
                            fonterFamily,
                            sliderPosition,
                            fontSpacing,
                            lineheight,
                            pagerState,
                            booknames,
                            navController
                        ))
                        .height(70.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The Row fills the Box's full 70dp height and centres its children
                    // vertically, so the icon and title stay centred in the row.
                    Row(
                        Modifier
                            .fillMaxHeight()
                            .align(Alignment.CenterStart),
                        horizontalArrangement = Arrangement.Start,
                        Alignment.CenterVertically
                    ) {
                        // padding(8.dp) on an empty Spacer adds 8dp on every side, which gives a
                        // 16dp leading gap.
                        Spacer(modifier = Modifier.padding(8.dp))

                        // The card is fixed at 40dp square, with no colour or elevation of its
                        // own, so only the delegated icon content shows.
                        Card(
                            modifier = Modifier
                                .size(40.dp),
                            backgroundColor = Color.Transparent,
                            elevation = 0.dp,
                            content = { HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x2x1x1(commonlist, i)() }
                        )
                        // In the same way, 10dp padding gives a 20dp gap between the icon and the
                        // title.
                        Spacer(modifier = Modifier.padding(10.dp))
                        // The title is read again from the reference by position i.
                        Text(
                            text = commonlist.get()!!.get(i).title,
                            fontSize = utils.default_fontSize.nonScaledSp,
                            fontWeight = FontWeight.Bold
                        )

                    }

                }


            }
        }
    }
}
