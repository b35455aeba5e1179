/*
 * Renders two favourites screens in Compose. Each one gets a list from a view model owned by the
 * main activity and observes that view model's LiveData as state. The list it observes decides
 * what is shown. An empty list gives a "no data" layout. A non-empty list gives a lazy grid with a
 * fixed number of columns, and each cell is drawn by a closure that gets the nav controller, the
 * list holder and the cell index. The text colour and font come from values stored through
 * utils.sharedHelper.
 */
package com.sky.malayalambible.view.image

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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
import com.sky.malayalambible.Entity.roomEntity.favourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.gridcellimage
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.viewModel.wallpaperfavourite_viewmodel
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.favourite_viewModel
import java.util.concurrent.atomic.AtomicReference

// Shows the saved favourites in a grid, or a "no data" message when there are
// none, in the font family chosen in the settings.
@SuppressLint("UnrememberedMutableState", "SuspiciousIndentation")
@ExperimentalComposeUiApi
@Composable
fun Imagek(navController: NavController, mainActivity: MainActivity) {
    // The stored font name is read only when this composable first enters composition. Because the
    // value is remembered, later changes to the preference appear only after the screen is
    // composed again.
    var fontname = remember {
        mutableStateOf(
            utils.sharedHelper.getString(
                mainActivity,
                utils.fontis
            )
        )
    }
    // Matches the stored name to a bundled font, and any name not listed falls back to
    // gillsansmedium. For example, "OpenSans" gives R.font.opensans, while "Roboto" or a missing
    // name gives gillsansmedium. The result is remembered, so the choice is made once.
    var fontfamily = remember {
        mutableStateOf(if (fontname.value == "Euphemia") {
            FontFamily(Font(R.font.regular))
        } else if (fontname.value == "Athelas") {
            FontFamily(Font(R.font.athelasregular))
        } else if (fontname.value == "PlayfairDisplay") {
            FontFamily(Font(R.font.playfairdisplayregular))
        } else if (fontname.value == "OpenSans") {
            FontFamily(Font(R.font.opensans))
        } else if (fontname.value == "AmericanTypewriter") {
            FontFamily(Font(R.font.americantypewriterregular))
        } else if (fontname.value == "FlamaSemicondensed") {
            FontFamily(Font(R.font.flamasemicondensed))
        } else {
            FontFamily(Font(R.font.gillsansmedium))
        })
    }
    // Using the activity as the owner means every screen in that activity gets the same view model
    // instance.
    val favouriteviewModel = ViewModelProvider(mainActivity).get(favourite_viewModel::class.java)
    // observeAsState starts with emptyList(), so the empty layout shows until the LiveData
    // delivers its first value. Each new value recomposes this function and wraps the list in a
    // new AtomicReference.
    val getalldate = AtomicReference<List<favourite>?>(favouriteviewModel.getalldata.observeAsState(emptyList()).value)
        if (getalldate.get()!!.isEmpty()){
            Column(modifier = Modifier.fillMaxSize(),horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                // The 250dp image is centred in the box, and the message is placed at the bottom
                // centre, 100dp above the bottom edge.
                Box(Modifier.fillMaxSize()) {
                    Image(
                        painter = painterResource(id = R.drawable.noimgqutes), contentDescription = "",
                        modifier=Modifier
                            .size(250.dp)
                            .align(
                                Alignment.Center)
                    )
                    // The dark flag is read on every recomposition, giving white text when it is
                    // set and black otherwise. getNonScaledSp sizes the text from the top bar
                    // size.
                    Text(text =stringResource(R.string.label_No_data_found), fontSize = getNonScaledSp(utils.fontsizefortoppar), modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 100.dp),
                        color = if (utils.sharedHelper.getBoolean(mainActivity,utils.dark)){Color.White} else{Color.Black},
                        fontFamily = fontfamily.value, textAlign = TextAlign.Center
                    )
                }
            }
        }else {
            Column(modifier = Modifier.fillMaxSize()) {
                // The number of columns is fixed at gridcellimage.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(gridcellimage),
                    modifier = Modifier.fillMaxSize()
                ) {
                    // There is one cell for each favourite, with indices from 0 to size minus 1.
                    items(count = getalldate.get()!!.size) {
                        // The closure gets the same AtomicReference that holds the list and is
                        // called with the grid item scope and the cell index.
                        FavoutiteScreenImagekClosure2x1x1(navController, getalldate)(this, it)
                    }
                }
            }

        }

}

// The favourite wallpapers in a grid, or a "no data" message when there are none.
@Composable
fun wallpaper(navController: NavController, mainActivity: MainActivity) {
    val wallpaperViewModel = ViewModelProvider(mainActivity).get(wallpaperfavourite_viewmodel::class.java)
    // Uses the same observe-and-wrap pattern as above, starting from an empty list until the
    // LiveData delivers a value.
    val getalldata = AtomicReference<List<wallpaper_favourite>?>(wallpaperViewModel.getalldata.observeAsState(emptyList()).value)
    if (getalldata.get()!!.isEmpty()) {
        Box(Modifier.fillMaxSize()) {
            // This empty state has no image and uses the default font, not the one stored in the
            // preferences.
            Text(text = stringResource(R.string.label_No_data_found), fontSize = getNonScaledSp(utils.fontsizefortoppar),
                modifier = Modifier.align(Alignment.Center),
                color = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.White else Color.Black)
        }
    } else {
        LazyVerticalGrid(columns = GridCells.Fixed(gridcellimage), modifier = Modifier.fillMaxSize()) {
            // Each wallpaper index is passed, together with the shared list holder, to the
            // wallpaper cell closure.
            items(getalldata.get()!!.size) { FavoutiteScreenWallpaperClosure2x1x1(navController, getalldata)(this, it) }
        }
    }
}
