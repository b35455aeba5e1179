/*
 * Shows the videos held by the activity-scoped Videoviewable model. The Video composable observes
 * the model's Allvideo LiveData. While that list is empty, it draws a picture and a message styled
 * by the saved font and dark-mode settings. Otherwise it passes the list and the NavController to
 * FavoutiteScreenVideoClosure2x1, which builds the grid items. The font is chosen once, from the
 * stored preference, before either branch is drawn.
 */
package com.sky.malayalambible.view.image

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewmodel.Videoviewable

// Saved-video screen: a grid of videos when there are any, otherwise a
// placeholder message.
@Composable
fun Video(navController: NavController, mainActivity: MainActivity) {
    // Read through utils.sharedHelper under the utils.fontis key. Because remember has no key, the
    // first value is kept while this composable stays in the composition, and recompositions do
    // not read the preference again.
    val selectedOption =
        remember { mutableStateOf(utils.sharedHelper.getString(mainActivity, utils.fontis)) }

    // Maps the stored name to a font resource. Any name not listed, including a missing value,
    // falls back to gillsansmedium: for example "OpenSans" gives R.font.opensans, while "Arial"
    // gives gillsansmedium.
    val currentfont = remember {
        mutableStateOf(
            FontFamily(
                when (selectedOption.value) {
                    "Euphemia" -> Font(R.font.regular)
                    "Athelas" -> Font(R.font.athelasregular)
                    "PlayfairDisplay" -> Font(R.font.playfairdisplayregular)
                    "OpenSans" -> Font(R.font.opensans)
                    "AmericanTypewriter" -> Font(R.font.americantypewriterregular)
                    "FlamaSemicondensed" -> Font(R.font.flamasemicondensed)
                    else -> Font(R.font.gillsansmedium)
                }
            )
        )
    }
    // Scoped to mainActivity, so every caller that asks this provider for Videoviewable gets the
    // same instance and the same list.
    val videomodel = ViewModelProvider(mainActivity).get(Videoviewable::class.java)
    // Starts as an empty list until Allvideo emits, so the placeholder branch is drawn first even
    // when videos exist.
    val getvideo = videomodel.Allvideo.observeAsState(listOf())
    if (getvideo.value.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.novideo),
                    contentDescription = "",
                    modifier = Modifier
                        .size(250.dp)
                        .align(Alignment.Center)
                )
                // The text sits 100dp above the bottom edge while the 250dp image stays centred.
                // Its colour is white when the stored dark flag is set and black otherwise, and
                // that flag is read again on each recomposition.
                Text(
                    stringResource(R.string.label_No_data_found),
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .padding(bottom = 100.dp),
                    color = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
                        Color.White
                    } else {
                        Color.Black
                    },
                    fontSize = utils.fontsizefortoppar.nonScaledSp,
                    fontFamily = currentfont.value,
                    textAlign = TextAlign.Center
                )
            }
        }
    } else {
        // One fixed column makes the grid lay its items out as a single vertical list, with 5dp of
        // padding around the content.
        LazyVerticalGrid(
            columns = GridCells.Fixed(1),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(5.dp)
        ) {
            // The item count is the list size, so indices run from 0 to size minus one over the
            // same list that is handed to the item-content builder.
            items(
                getvideo.value.size,
                itemContent = FavoutiteScreenVideoClosure2x1(getvideo.value, navController)
            )
        }
    }
}
