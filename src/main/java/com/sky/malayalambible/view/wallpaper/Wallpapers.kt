/*
 * Shows the wallpaper images for one category as a screen with a top bar and a body that switches
 * between an offline panel, a loading spinner, an image grid and an empty message. The images view
 * model is fetched from the activity's ViewModelProvider and asked to load the category. Its vars
 * flag and images list then pick the body state. Connectivity is checked once into remembered
 * state and checked again only when the retry button is pressed. Colours come from the dark-mode
 * flag and theme string in utils.sharedHelper, read on each composition.
 */
package com.sky.malayalambible.view.wallpaper

import com.sky.malayalambible.nonScaledSp
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import java.util.concurrent.atomic.AtomicReference

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.gridcellimage
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel

@Composable
fun wallpapers(mainActivity: MainActivity, navController: NavHostController, imagecategory_id: String, imagecategory_name: String) {
    // Shared with the click and grid item closures
    val imageviewmodelgetter = AtomicReference<images_viewmodel?>(ViewModelProvider(mainActivity).get(images_viewmodel::class.java))
    // Remembered, so the connectivity check runs on first composition only; later recompositions
    // keep the stored Boolean until the retry button overwrites it.
    val networkStatus = remember { mutableStateOf(checkForInternet(mainActivity)) }

    // Asks the view model to load images for imagecategory_id before any layout is built; this
    // call runs each time the function recomposes, and the branches below read the vars flag and
    // images list that the view model holds.
    imageviewmodelgetter.get()!!.images(imagecategory_id)
    // The background comes from the stored dark flag: true gives "#454545" and false gives
    // "#f6f6f6", both literal hex strings that parseColor accepts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color(
                    AndroidColor.parseColor(
                        if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#454545" else "#f6f6f6"


                    )
                )

            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In light mode the bar colour is the raw theme string from shared preferences, so that
        // string must be something AndroidColor.parseColor accepts; parseColor throws
        // IllegalArgumentException for an unknown colour string.
        TopAppBar(backgroundColor = Color(AndroidColor.parseColor(if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme)))) {

            // The Box fills the bar and repeats the bar's colour rule, so its three children can
            // be placed by alignment: back arrow at the start, title centred, favourites icon at
            // the end.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color(
                            AndroidColor.parseColor(
                                if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme)
                            )
                        )
                    )

            ) {
                // Back arrow with indication set to null, so a tap shows no ripple; it uses the
                // shared utils.interactionSource, and its click handler is built from the view
                // model reference and the nav controller.
                Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = "", modifier = Modifier
                    .size(utils.iconfortopbar.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = utils.interactionSource,
                        indication = null,
                        onClick = WallpapersWallpapersClosure1x1x1x1(imageviewmodelgetter, navController)
                    ), tint = Color.White)
                // Title shows the category name passed in, in white bold regular font, sized from
                // utils.fontsizefortoppar through nonScaledSp.
                Text(text = imagecategory_name, modifier = Modifier.align(Alignment.Center), color = Color.White, fontSize = utils.fontsizefortoppar.nonScaledSp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))


                // Right-hand icon is tinted with the colour string in utils.like, which must also
                // parse; its click handler receives only the nav controller, not the view model.
                Icon(painter = painterResource(id = R.drawable.faved), contentDescription = "", modifier = Modifier.size(utils.iconfortopbar.dp).padding(end=5.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = utils.interactionSource,
                        indication = null,
                        onClick = WallpapersWallpapersClosure1x1x1x2(navController)
                    ), tint = Color(AndroidColor.parseColor(utils.like)))

            }
        }
        // Three body states follow: offline when the remembered check is false; otherwise a
        // spinner while vars is false; otherwise the grid, or a no-data message when the list is
        // empty.
        if (networkStatus.value.not()) {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Box children are drawn on top of each other, so the fixed 150dp height and each
                // child's own alignment keep the picture at the top, the text in the middle and
                // the button at the bottom.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    contentAlignment = Alignment.TopStart
                ) {

                    Image(
                        painterResource(id = R.drawable.nowifi),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.TopCenter)
                    )
                    Spacer(modifier = Modifier.padding(10.dp))

                    Text(
                        mainActivity.resources.getString(R.string.no_internet_desc),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .padding(start = 6.dp, end = 6.dp),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        fontSize = utils.default_fontSize.nonScaledSp,
                        textAlign = TextAlign.Center
                    )
                    // Retry writes a fresh connectivity result into the remembered state, which
                    // recomposes this function; if the device is still offline the same panel is
                    // shown again, and if online the view model branches take over.
                    OutlinedButton(
                        onClick = {
                            networkStatus.value = checkForInternet(mainActivity)
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(2.dp, fer)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            Icon(
                                painterResource(id = R.drawable.refresh),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp),
                                tint = fer
                            )
                            Text(
                                mainActivity.resources.getString(R.string.feedbace_Retry), color = fer,
                                fontSize = utils.default_fontSize.nonScaledSp,

                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }
                    }
                }
            }
        } else {
            // vars stays false until the view model sets it, and the spinner stays until then,
            // whatever the list holds.
            if (imageviewmodelgetter.get()!!.vars.not()) {

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                }
            }
            else{
                // The grid is built only for a non-empty list; with zero images the no-data text
                // is shown instead of an empty grid.
                if (imageviewmodelgetter.get()!!.images.size > 0) {


                        // gridcellimage sets a fixed column count; for example, with 2 columns and
                        // 7 images the grid lays out 4 rows, the last holding one cell.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(gridcellimage),

                            ) {
                            // Each index from 0 to size minus one gets a new closure built with
                            // the nav controller, the category name and the shared view model
                            // reference, which is then called at once with the item scope and that
                            // index.
                            items(
                                imageviewmodelgetter.get()!!.images.size,
                                itemContent = {
                                    WallpapersWallpapersClosure1x4x1(
                                        navController,
                                        imagecategory_name,
                                        imageviewmodelgetter
                                    )(this, it)
                                }
                            )
                        }

                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The empty-list message comes from the label_No_data_found string
                        // resource, so it follows the app's localised strings.
                        Text(
                            mainActivity.resources.getString(R.string.label_No_data_found), fontSize = utils.default_fontSize.nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.regular))
                        )
                    }
                }

            }

        }

    }

}
