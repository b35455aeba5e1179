/*
 * Builds the item-content lambda for a lazy grid, called once per index. Each cell is a column of
 * two stacked cards: a 60dp card with rounded top corners showing that index's category_name, and
 * a thin card with rounded bottom corners. Tapping the upper card navigates to the
 * textquoteseditor route with the entry's category id, name and index. The AtomicReference is read
 * again with !! at every use, so it must hold a non-null value whose quote list has an entry for
 * every index the grid asks for. Otherwise the call throws.
 */
package com.sky.malayalambible.view.TextQuotes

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
import androidx.navigation.NavController
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewmodel.api.Textquotescategory
import java.util.concurrent.atomic.AtomicReference

// Grid cell for one quote category: a clickable title card with a thin card underneath
internal fun EditorTexteditorClosure1x4x1(
    navController: NavController,
    textcategory: AtomicReference<Textquotescategory?>
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only this upper card is clickable, so taps on the lower 4dp card do nothing. For
        // example, index 2 whose entry has category_id 7 and category_name "Hope" builds
        // Screen.textquoteseditor.route + " /7 /Hope /2".
        Card(
            modifier = Modifier
                .wrapContentWidth()
                .height(60.dp)
                .align(Alignment.CenterHorizontally)
                .clickable {
                    // Opens the text quote editor for the tapped category
                    navController.navigate(
                        Screen.textquoteseditor.route + " /"
                                + textcategory.get()!!.quote[index].category_id + " /"
                                + textcategory.get()!!.quote[index].category_name + " /" + index
                    )
                },
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            elevation = 2.dp
        ) {
            println("fgdgddfhnfffmfffnfcfjfchjzjgjdgjdgg")
            // The inner column fills the card, so the white background covers the whole card and
            // the title is centred both ways.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The font size comes from utils.fontsizefortoppar converted through nonScaledSp.
                // The shadow is black like the text and offset one pixel right and one down.
                Text(
                    text = textcategory.get()!!.quote[index].category_name,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = utils.fontsizefortoppar.nonScaledSp,
                        shadow = Shadow(color = Color.Black, offset = Offset(1.0f, 1.0f))
                    )
                )
            }
        }
        // This is an empty card 4dp tall with only its bottom corners rounded. Together with the
        // top-rounded card above it, it makes a shape rounded at both ends.
        Card(
            modifier = Modifier
                .wrapContentWidth()
                .height(4.dp),
            shape = RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
        ) {}
    }
}
