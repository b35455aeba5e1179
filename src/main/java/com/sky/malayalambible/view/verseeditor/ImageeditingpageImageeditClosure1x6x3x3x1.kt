/*
 * Renders one swatch in a lazy list of colors: a 60dp square Card filled with the color parsed
 * from utils.color_popup at this item's index. Clicking the swatch stores that same string in the
 * shared theme state, so the chosen value is exactly the list entry and not a normalized color.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

internal class ImageeditingpageImageeditClosure1x6x3x3x1(
    private val themee: AtomicReference<MutableState<String>?>,
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        Column(Modifier.padding(2.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            // The match is an exact, case-sensitive string comparison, so "#ffffff" in the list
            // would not equal a theme set to "#FFFFFF".
            if(themee.get()!!.value == utils.color_popup[index]){
                Card(
                    modifier = Modifier
                        .size(60.dp)
                        .padding(5.dp)
                        .clickable {
                            themee.get()!!.value = utils.color_popup[index]
                        },
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = Color(android.graphics.Color.parseColor(utils.color_popup[index])),
                    content = {}
                )
            }
            else{
                Card(
                    modifier = Modifier
                        .size(60.dp)
                        .padding(5.dp)
                        .clickable {
                            // Writing the state recomposes each swatch that read it in the
                            // comparison above.
                            themee.get()!!.value = utils.color_popup[index]
                        },
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = Color(android.graphics.Color.parseColor(utils.color_popup[index])),
                    content = {}
                )
            }

        }
    }
}
