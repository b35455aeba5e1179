/*
 * Builds one grid cell per entry in Imageresponse's data list, each showing that entry's
 * category_name on a white card with rounded top corners above a thin strip with rounded bottom
 * corners. The class is itself a function of LazyGridScope, so it can be passed wherever grid
 * content is expected, and invoke adds the items when that content runs. Tapping a card runs a
 * handler built from the navigation controller and the cell's index. The activity is used only to
 * choose a smaller text size on tablets.
 */
package com.sky.malayalambible.view.Image

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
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

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils

/**
 * Holds only the controller and activity; Imageresponse is read at each call of invoke, so the
 * item count follows whatever it holds at that moment.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class ImagecategoryQuotesClosure1x2x2x4(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) : (LazyGridScope) -> Unit {

    override fun invoke(lazyGridScope: LazyGridScope) {
        // The count is taken here, but each cell reads data[index] again when composed, so
        // Imageresponse must be non-null and its data must not shrink below this count; the !!
        // throws NullPointerException if Imageresponse is null.
        lazyGridScope.items(Imageresponse!!.data.size) { index ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The click handler is a new object built for each cell from navController and
                // that cell's index, e.g. the third card passes index 2.
                Card(
                    modifier = Modifier
                        .padding(start = 5.dp, end = 5.dp)
                        .wrapContentWidth()
                        .height(60.dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = ImagecategoryQuotesClosure1x2x2x4x1x1x1(navController, index)),
                    shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                    elevation = 2.dp
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A black shadow offset one pixel right and down with zero blur draws a
                        // hard edge behind the black text.
                        val textShadowe = Shadow(
                            color = Color.Black,
                            offset = Offset(1.0f, 1.0f),
                            blurRadius = 0.0f
                        )

                        // When utils.isTabDevice reports a tablet, the size is five less than
                        // utils.fontsizefortoppar, e.g. 20 becomes 15; otherwise the value is used
                        // unchanged before nonScaledSp converts it.
                        Text(
                            text = Imageresponse!!.data[index].category_name,
                            color = Color.Black,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular)),
                            modifier = Modifier.padding(0.dp, 0.dp),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                fontSize =
                                (if (utils.isTabDevice(mainActivity)) (utils.fontsizefortoppar - 5) else utils.fontsizefortoppar).nonScaledSp,
                                shadow = textShadowe
                            )
                        )
                    }
                }
                // Thin strip drawn under the category card
                Card(
                    modifier = Modifier
                        .padding(start = 6.dp, end = 6.dp)
                        .wrapContentWidth()
                        .height(4.dp),
                    shape = RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp),
                    content = {}
                )
            }
        }
    }
}
