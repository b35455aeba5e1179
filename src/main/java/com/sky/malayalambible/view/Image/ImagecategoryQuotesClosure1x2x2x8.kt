/*
 * Builds the grid items for a list of category headers. For each entry in the shared response data
 * it emits a column holding a 60dp header card with only its top corners rounded, and below it a
 * 4dp strip card with only its bottom corners rounded, so the two read as one card. Tapping the
 * header runs a click handler built from the navigation controller and the item index. The
 * header's content comes from another class that is given the same index.
 */
package com.sky.malayalambible.view.Image

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

internal class ImagecategoryQuotesClosure1x2x2x8(private val navController: NavHostController) :
    Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
        // The item count is read once, when the grid content is built, from the shared
        // textresponse. The !! throws a NullPointerException if that response has not been set
        // yet. An empty data list yields no items.
        gridScope.items(textresponse!!.data.size) { item ->
            Column(
                modifier = Modifier.padding(4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                /////// header start
                Card(
                    Modifier
                        .padding(
                            start = 6.dp,
                            end = 6.dp
                        )
                        .fillMaxWidth()
                        .height(60.dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable(
                            onClick = ImagecategoryQuotesClosure1x2x2x8x1x1x1(navController, item)
                        ),
                    shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp), elevation = 2.dp,
                    content = { ImagecategoryQuotesClosure1x2x2x8x1x1x2(item)() }
                )
                // bottom part
                Card(
                    Modifier
                        .padding(
                            start = 6.dp,
                            end = 6.dp
                        )
                        .wrapContentWidth()
                        .height(4.dp),
                    shape = RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp)
                ) {
                }
            }
        }
    }
}
