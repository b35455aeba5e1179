/*
 * Shows a list of miracle prayers under a top bar that has a back arrow and a centred title. The
 * entries come from parseData. Colours are read from stored preferences. When the dark flag is
 * off, the bar uses the stored theme colour string; when it is on, the bar is black. The list
 * background and text colours also switch with that flag. Tapping an entry navigates by its index,
 * and the back arrow pops the navigation stack.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.Utils.parseData
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.navigation.Screen

@Composable
fun MiraclePrayers(mainActivity: MainActivity, navHostController: NavHostController) {
    // parseData runs on every recomposition, so the list is rebuilt each time. Its size sets the
    // item count further down.
    val booklist = parseData(mainActivity)
    val sharedHelper = utils.sharedHelper
    // parseColor throws IllegalArgumentException on a string it cannot parse. So whenever dark
    // mode is off, the stored theme preference must hold a valid colour string such as "#RRGGBB".
    val hcheck =
        if (!sharedHelper.getBoolean(mainActivity, utils.dark)) Color(
            android.graphics.Color.parseColor(
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.theme
                )
            )
        ) else Color.Black
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arguments are topStart, topEnd, bottomEnd and bottomStart, so only the two bottom
        // corners are rounded by 10dp and the top edge stays square.
        TopAppBar(
            modifier = Modifier.clip(
                RoundedCornerShape(
                    0.dp,
                    0.dp,
                    10.dp,
                    10.dp
                )
            ), backgroundColor = hcheck
        ) {
            // The Box fills the bar's width so the arrow can be aligned to the start and the title
            // to the centre, each independently.
            Box(
                modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
            ) {

                Icon(Icons.Filled.KeyboardArrowLeft,
                    contentDescription = "back arrow",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(utils.iconfortopbar.dp)
                        .clickable { navHostController.popBackStack() },
                    tint = Color.White)

                Text(
                    text = stringResource(id = R.string.label_miracle_prayers),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }
        // The padding comes before the background in the chain, so the background is drawn inside
        // the padded area. The bottom strip is left unpainted. Dark mode uses "#454545" and light
        // mode uses "#ffffff".
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(bottom = utils.size10Padding.dp)
            .background(
                Color(
                    android.graphics.Color.parseColor(
                        if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#454545" else "#ffffff"
                    )
                )
            ))
        {
            // items(count) yields indexes from 0 up to size minus one, so an empty list shows no
            // rows.
            items(booklist.size) { index ->
                // Each entry opens the description screen for its position
                Text(
                    text = booklist[index].contents,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // For the third entry the route becomes the description route followed
                            // by "/2". The description screen must resolve that index against the
                            // same parseData order.
                            navHostController.navigate(Screen.description.route + "/" + index)
                        }
                        .padding(utils.size10Padding.dp),
                    color = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.White else Color.Black,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }
    }
}
