/*
 * Shows a swipeable set of miracle prayers, one pager page per entry returned by parseData,
 * starting at the entry whose index the caller passes. A top bar carries a back arrow, a centered
 * title and a share icon. Its colour comes from stored preferences. Click handling goes to closure
 * objects: the share closure gets the same context and pager-state references that the pager
 * itself reads. Each page shows the entry's contents as a bold heading and then its description,
 * with the numbered heading text removed.
 */
package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.Utils.parseData
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

/**
 * index is parsed as a decimal integer and becomes the initial page, so "2" opens the third entry.
 * Integer.parseInt throws NumberFormatException on non-numeric text.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MiraclePrayersDetailed(mainActivity: MainActivity, navHostController: NavHostController, index: String) {

    // These AtomicReference wrappers are rebuilt on every recomposition. They pass the current
    // context and pager state into the share click closure.
    val context = AtomicReference<Context?>(LocalContext.current)

    // rememberPagerState keeps its state across recompositions, so initialPage only takes effect
    // on the first composition.
    val pagerState = AtomicReference<PagerState?>(rememberPagerState(initialPage = Integer.parseInt(index)))

    // The list is parsed again on each recomposition. Its size sets the page count, and list
    // position equals page number.
    val booksModelList = parseData(mainActivity)

    Column(modifier = Modifier.fillMaxSize()) {

        // When the stored dark flag is false, the colour is the stored theme string read through
        // parseColor, which throws IllegalArgumentException for an invalid colour string.
        // Otherwise the bar is black. The clip rounds only the bottom corners.
        TopAppBar(
            backgroundColor = if (!utils.sharedHelper.getBoolean(
                    mainActivity,
                    utils.dark
                )
            ) (Color(
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(
                        mainActivity,
                        utils.theme
                    )
                )
            )) else Color.Black,
            modifier = Modifier.clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp))
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Back navigation is delegated to a closure object built from navHostController.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "back arrow",
                    tint = Color.White,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(utils.iconfortopbar.dp)
                        .clickable(onClick = MiraclePrayersDetailedMiraclePrayersDetailedClosure1x1x1x1(navHostController))
                )
                Text(
                    text = stringResource(R.string.label_miracle_prayers),
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                    modifier = Modifier
                        .align(Alignment.Center)
                )
                // The share closure receives the list and the pager-state reference, so at click
                // time it can read the page then showing rather than the initial one.
                Icon(
                    painter = painterResource(id = R.drawable.share),
                    contentDescription = "",
                    tint = Color.White,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 14.dp)
                        .clickable(
                            onClick = MiraclePrayersDetailedMiraclePrayersDetailedClosure1x1x1x2(
                                booksModelList,
                                pagerState,
                                context
                            )
                        )
                )
            }
        }

        // get()!! cannot fail here because the reference was just filled from rememberPagerState.
        // For each page, the text "N. contents" (with N = page + 1) is cut from the description.
        // For example, page 0 with contents "Peace" loses "1. Peace". If the text does not match
        // exactly, nothing is removed.
        HorizontalPager(
            count = booksModelList.size,
            state = pagerState.get()!!,
            modifier = Modifier.fillMaxSize()
        ) { page ->

            val cleanedString = booksModelList[page].description.replace(
                "" + (page + 1) + ". " + booksModelList[page].contents,
                ""
            )

            // verticalScroll is placed before padding so the padding scrolls with the content.
            // Each page remembers its own scroll state.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = booksModelList[page].contents,
                    fontSize = getNonScaledSp(utils.textcontent),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 5.dp),
                    fontWeight = FontWeight.Bold
                )
                // Padding on a Spacer adds to its size, so 10dp on each side leaves a 20dp
                // vertical gap.
                Spacer(modifier = Modifier.padding(10.dp))
                // This shows the cleaned description, so the heading above is not repeated in the
                // body.
                Text(
                    text = cleanedString,
                    fontSize = getNonScaledSp(utils.font),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 10.dp)
                )
            }

        }

    }

}
