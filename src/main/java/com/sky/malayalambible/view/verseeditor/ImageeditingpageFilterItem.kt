/*
 * Renders one tile of the verse image editor's filter picker: a 100dp card showing the preview
 * thumbnail of the imagefilterlist entry at indexx, with that filter's name below it. Tapping the
 * thumbnail records the choice in fill, toggles refresh, copies the preview into the shared editor
 * bitmap and circlealert, and runs the filter through gpuImage, publishing the result to
 * filteredBitmap. While imagefilterlist is empty, the card shows a please-wait label and no name
 * is drawn.
 */
package com.sky.malayalambible.view.verseeditor

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils.Companion.default_fontSize
import com.sky.malayalambible.view.utils.Companion.imageEditerbitmap
import com.sky.malayalambible.view.utils.Companion.position

/**
 * fill is shared by every tile and holds the chosen index, so each tile's border depends only on
 * whether fill equals its own indexx; indexx must be below imagefilterlist's size once the list
 * has entries.
 */
@Composable
internal fun LazyItemScope.ImageeditingpageFilterItem(indexx: Int, fill:MutableState<Int>, refresh:MutableState<Boolean>, circlealert:MutableState<Bitmap?>) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            Card(
                modifier = Modifier
                    .padding(5.dp)
                    .clickable(onClick = {})
                    .size(100.dp)
                    .align(Alignment.CenterHorizontally),
                border = if (fill.value == indexx) {
                    // Only the selected tile gets a visible 5dp red border, and the others get
                    // zero width; with fill at 2, only the tile whose indexx is 2 is outlined.
                    BorderStroke(
                        5.dp,
                        Color.Red
                    )
                } else {
                    BorderStroke(
                        0.dp,
                        Color.Red
                    )
                }
            ) {

                // This check guards the indexing below, and the placeholder text shows until the
                // list has entries.
                if(imagefilterlist.isNotEmpty()){
                    val thumbnailUrl =imagefilterlist[indexx].filterPreview.asImageBitmap()



                    Image(bitmap = thumbnailUrl, contentDescription = null,
                        modifier = Modifier
                            .clickable(onClick = {
                                if(imagefilterlist.isNotEmpty()){
                                    // Writing fill recomposes every tile that reads it, which
                                    // moves the red border to this tile.
                                    fill.value = indexx

                                    position = 1
                                    // refresh is toggled rather than set, so every tap changes its
                                    // value, even a repeated tap on the same tile.
                                    if(!refresh.value){

                                        refresh.value = true

                                    }else if(refresh.value){
                                        refresh.value = false

                                    }
                                    // The shared editor bitmap and circlealert receive the preview
                                    // thumbnail, not the output of gpuImage.
                                    imageEditerbitmap =imagefilterlist[indexx].filterPreview
                                    circlealert.value = imagefilterlist[indexx].filterPreview


                                    val filter1 = imagefilterlist[indexx]


                                    // The filter must be set before bitmapWithFilterApplied is
                                    // read, otherwise the output would use the previous filter.
                                    gpuImage.setFilter(filter1.filter)
                                    filteredBitmap.value = gpuImage.bitmapWithFilterApplied



                                }

                            }), contentScale = ContentScale.FillBounds
                    )
                }else{

                    Text(
                        text =  stringResource(id = R.string.label_please_wait),
                        fontFamily = FontFamily(Font(R.font.regular)), fontSize = getNonScaledSp(default_fontSize)
                    )

                }

            }
            // The name label repeats the emptiness guard because it also indexes imagefilterlist.
            if(imagefilterlist.isNotEmpty()){
                Text(
                    text =  imagefilterlist[indexx].name,
                    fontFamily = FontFamily(Font(R.font.regular)), fontSize = getNonScaledSp(default_fontSize),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
}
