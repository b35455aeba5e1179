/*
 * Renders one entry of a menu inside a lazy list. It draws a 70 dp clickable row with an icon and
 * the entry title, and adds an expand button for entries that own a sub menu. When the shared
 * expand value equals this entry's index, a card with that entry's sub list appears below the row.
 * The class keeps the state passed in through AtomicReference and MutableState holders and hands
 * it on to the click, icon and sub list closures, so those holders must be filled before the item
 * is composed.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.ui.theme.dropdowncolor
import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
internal class HomeHomeClosure2x1x1x1x1x1x1x2x1(
    private val themefoursubfunctionoftestament: AtomicReference<List<bottompopup>?>,
    private val themefoursubfunctionofvisual_features: AtomicReference<List<bottompopup>?>,
    private val themefoursubfunctionoffeature: AtomicReference<List<bottompopup>?>,
    private val mainActivity: MainActivity,
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val navController: NavController,
    private val rate_us: AtomicReference<MutableState<Boolean>?>,
    private val booknames: ModalBottomSheetState,
    private val themefivemenulist: AtomicReference<List<bottompopup>?>,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val theme_statusbar: AtomicReference<MutableState<Int>?>,
    private val theme: AtomicReference<MutableState<String>?>,
    private val themeopen: AtomicReference<MutableState<Boolean>?>,
    private val houre: AtomicReference<MutableState<Int>?>,
    private val minites: AtomicReference<MutableState<Int>?>,
    private val timstramp: AtomicReference<MutableState<Long>?>,
    private val share_pref_valueis: AtomicReference<MutableState<String>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val sliderPosition: AtomicReference<MutableState<Float>?>,
    private val fontSpacing: AtomicReference<MutableState<Float>?>,
    private val lineheight: AtomicReference<MutableState<Float>?>,
    private val pagerState: PagerState
) {
    // Called once for each lazy list item with that item's position. The index picks the title
    // from themefivemenulist, decides whether the expand button shows and chooses the sub list, so
    // it must be a valid position in that list or the lookup throws.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Spacer(modifier = Modifier.padding(3.dp))
        // animateContentSize lets the column grow and shrink smoothly when the sub list card below
        // the row is added or removed.
        Column(
            modifier = Modifier.animateContentSize(
                finishedListener = HomeHomeClosure2x1x1x1x1x1x1x2x1x1
            )
        ) {
            // A tap anywhere on the row runs a click closure built from this index together with
            // the activity, the row scroll state, the navigation controller, the rate-us flag and
            // the book names sheet.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1(
                            index,
                            mainActivity,
                            themefiveLazyRowstate,
                            navController,
                            rate_us,
                            booknames
                        )
                    )
                    .height(70.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Card(
                        modifier = Modifier.size(40.dp),
                        backgroundColor = Color.Transparent,
                        elevation = 0.dp
                    ) {
                        // The icon inside the transparent 40 dp card is drawn by a closure that
                        // reads the same menu list at this index.
                        HomeHomeClosure2x1x1x1x1x1x1x2x1x2x2x1x1(themefivemenulist, index)()
                    }
                    Spacer(modifier = Modifier.padding(10.dp))
                    // Both themefivemenulist and darkmode are read with !!, so leaving either
                    // holder empty throws a NullPointerException during composition.
                    Text(
                        text = themefivemenulist.get()!![index].title,
                        color = if (darkmode.get()!!.value) Color.White else Color.Black,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
                // Only the entries that own a sub menu get the expand button
                if (!(if (utils.APPTYPE == 2) index != 2 && index != 7 else index != 1 && index != 2 && index != 8)) {
                    // remember(index) keeps the same click handler across recompositions and
                    // builds a new one only when the index changes.
                    val onClick = remember(index) {
                        HomeHomeClosure2x1x1x1x1x1x1x2x1x2x2x2x1(index)
                    }
                    // This button is reached only for indexes 2 and 7 when APPTYPE is 2, and for
                    // 1, 2 and 8 in any other app type. For example, index 7 gets no button when
                    // APPTYPE is 1.
                    IconButton(
                        onClick = onClick,
                        modifier = Modifier.align(Alignment.CenterEnd)
                    ) {
                        HomeHomeClosure2x1x1x1x1x1x1x2x1x2x2x3(index, darkmode)()
                    }
                }
            }
            // Because expand holds a single value, at most one entry (the one whose index equals
            // it) shows its sub list at a time.
            if (expand.value == index) {
                // Index 1 takes the testament list. Index 8, or index 7 when APPTYPE is 2, takes
                // the visual features list. Every other index, such as 2, takes the feature list.
                // A fresh holder is made each time this branch recomposes.
                val themefivelist = AtomicReference<List<bottompopup>?>()
                if (index == 1) themefivelist.set(themefoursubfunctionoftestament.get())
                else if ((index == 7 && utils.APPTYPE == 2) || index == 8) themefivelist.set(themefoursubfunctionofvisual_features.get())
                else themefivelist.set(themefoursubfunctionoffeature.get())

                // The 40 dp start padding indents the sub list card by the width of the row's icon
                // card.
                Card(
                    modifier = Modifier.padding(
                        start = 40.dp,
                        top = 13.dp,
                        end = 8.dp,
                        bottom = 13.dp
                    ),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = dropdowncolor
                ) {
                    // The sub list closure receives the chosen list and index along with the
                    // theme, status bar, font and spacing holders, the pager, the sheet and
                    // navigation, all passed through unchanged.
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3(
                        themefivelist,
                        index,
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
                    )()
                }
            }
        }
        // Matches the 3 dp spacer before the column, so the item has equal space above and below.
        Spacer(modifier = Modifier.padding(3.dp))
    }
}
