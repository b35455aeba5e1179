/*
 * Builds a Compose screen that shows the festival name and festival content below a rounded top
 * bar with a back arrow. The bar colour is worked out on each composition from saved preferences.
 * Dark theme gives black, a saved theme string is used when present, and otherwise a default is
 * picked from APPTYPE and APPTHEME. The same colour tints the title. The back arrow only sets the
 * shared nextscreen flag to false, so leaving this screen depends on whatever reads that flag.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils.Companion.TabDevice

@Composable
fun next(navController: NavHostController, mainActivity: MainActivity, nextscreen: MutableState<Boolean>) {
    //next screen = Composable Screen
    //main activity = contains context
    //nextscreen = to go back and forth between home screen and next screen
    val statuebarColor: Int =//initialize the statue bar color
        //it will check whether dark or default theme is selected and will set the bar color
        if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
            //get whether dark theme is selected or not
            android.graphics.Color.parseColor("#000000")
        } else {
            // The saved theme string goes straight to parseColor, so it must be a colour format
            // that parseColor accepts, such as "#rrggbb"; any other non-empty value makes
            // parseColor throw IllegalArgumentException.
            if (utils.sharedHelper.getString(mainActivity, utils.theme)
                    .isNullOrEmpty()
            ) {
                //if the saved theme is null or empty no theme selected
                //the color then depends on APPTYPE and APPTHEME
                if (utils.APPTYPE == 1) {
                    // Traced fallback: APPTYPE 1 with APPTHEME 5 gives #043153, APPTYPE 1 with any
                    // other APPTHEME gives #3e54af, and any APPTYPE other than 1 gives #009000.
                    if (utils.APPTHEME == 5) {
                        android.graphics.Color.parseColor("#043153")
                    } else {
                        android.graphics.Color.parseColor("#3e54af")
                    }
                } else {
                    android.graphics.Color.parseColor("#009000")
                }
            } else {
                //this will be applied if the saved theme is not null or empty
                android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
            }
        }
    Card(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopAppBar(modifier = Modifier
                .height(60.dp)
                .clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)),
                backgroundColor = Color(statuebarColor),
                elevation = 10.dp) {
                // The Box paints the same colour as the bar, so the 10dp padded area does not show
                // a different shade behind the icon.
                Box(
                    modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth()
                        .background(Color(statuebarColor))
                ) {
                    // The arrow takes its size from utils.iconfortopbar as dp and is pinned to the
                    // start edge; the click changes state only and makes no navController call.
                    Icon(Icons.Default.KeyboardArrowLeft,
                        null,
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .clickable { nextscreen.value = false }
                            .align(
                                Alignment.CenterStart),
                        tint = Color.White
                    )

                }
            }
            // A Spacer with no size but 10dp padding on every side takes up 20dp, so each of these
            // spacers adds a 20dp vertical gap.
            Spacer(modifier = Modifier.padding(10.dp))
            // The title uses the bar colour, so it follows the same dark, saved or default theme
            // choice.
            Text(
                text = utils.festivalname,
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                color = Color(statuebarColor),
                fontSize = getNonScaledSp(20),
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.padding(10.dp))
            // This card has no content and only reserves a fixed 300 by 300 dp square between the
            // title and the content text.
            Card(modifier = Modifier.size(300.dp)) {

            }
            Spacer(modifier = Modifier.padding(10.dp))
            // The two leading spaces act as a first-line indent, because the text below is
            // justified.
            var content = "  ${utils.festivalcontent}"
            // Phones get size 18 and devices that TabDevice reports as tablets get size 25, both
            // passed through getNonScaledSp.
            Text(text = content, modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                fontSize = if (!TabDevice(mainActivity)) getNonScaledSp(18)
                else {
                    getNonScaledSp(25)
                },
                textAlign = TextAlign.Justify)
        }
    }
}
