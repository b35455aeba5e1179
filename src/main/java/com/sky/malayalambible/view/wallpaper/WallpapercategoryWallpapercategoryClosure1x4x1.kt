/*
 * Draws one cell of a wallpaper-category grid: a white, top-rounded title card showing the
 * category name at the given index, followed by a thin bottom-rounded strip, so the two form one
 * rounded tile. The category list is read through a shared AtomicReference to a view model. A tap
 * builds a wallpapers route from that entry's id and name.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.wallpaper.wallpaperCategoty_viewmodel
import java.util.concurrent.atomic.AtomicReference

/**
 * The reference is read on each composition and each click, not captured once, so the current view
 * model is used. It must be non-null and its wall_post list must have an entry at intPosition, or
 * the !! and the index lookups throw.
 */
class WallpapercategoryWallpapercategoryClosure1x4x1(private val navController: NavHostController, private val imageCategory: AtomicReference<wallpaperCategoty_viewmodel?>) {
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, intPosition: Int) {
        Column(
            modifier = Modifier.fillMaxSize().padding(4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Category title card; tapping it opens the wallpapers of that category
            Card(
                modifier = Modifier
                    .padding(start = 6.dp, end = 6.dp)
                    .wrapContentWidth()
                    .height(60.dp)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
                elevation = 4.dp
            ) {
                // The click handler sits on the inner column that fills the card, so the whole 60
                // dp title area responds to a tap.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            // The route is the wallpapers route, then " /" and category_id, then "
                            // /" and category_name. For id 3 and name Nature it ends in " /3
                            // /Nature", so the leading spaces become part of each path segment.
                            navController.navigate(Screen.wallpapers.route+" /"+imageCategory.get()!!.wall_post.get(intPosition).category_id+" /"+imageCategory.get()!!.wall_post.get(intPosition).category_name)
                        }
                        .background(Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The explicit fontSize argument (utils.fontsizefortoppar) takes precedence
                    // over the 17 set inside style. The style therefore only adds the black
                    // shadow, offset one pixel down and one to the right.
                    Text(
                        color = Color.Black,
                        fontFamily = FontFamily(
                            Font(R.font.regular)
                        ),
                        fontSize = utils.fontsizefortoppar.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(
                            shadow = Shadow(Color.Black, Offset(1.0F, 1.0F)),
                            fontSize = 17.nonScaledSp,
                        ),
                        textAlign = TextAlign.Center,
                        text = imageCategory.get()!!.wall_post[intPosition].category_name
                    )
                }
            }
            // Thin rounded strip under the title card
            Card(
                modifier = Modifier
                    .padding(start = 6.dp, end = 6.dp)
                    .wrapContentWidth()
                    .height(4.dp),
                shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)
            ) {}
        }
    }
}
