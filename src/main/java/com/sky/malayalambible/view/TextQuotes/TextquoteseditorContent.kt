/*
 * Draws one quote card for position index: a background image taken from the verse entry at that
 * index, with the quote text and its author laid over it between two white hash icons. The class
 * keeps the list, index, media player and selection state as fields so that invoke, run in a
 * composable context, can read them. Clicking the background passes all four to
 * TextquoteseditorNextImage, which builds the click handler. The quote and author come from
 * textresponseedit, not from tempArrays, so both sources need an entry at index.
 */
package com.sky.malayalambible.view.TextQuotes

import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils

/**
 * The same index reads tempArrays and textresponseedit.data, so a background entry and a quote are
 * paired only by their shared position.
 */
internal class TextquoteseditorContent(
private val tempArrays:SnapshotStateList<utils.Companion.verse>,
private val index:Int,
private val mMediaPlayer:MediaPlayer,
private val selectedindex:MutableState<Int>) {


    @Composable
    operator fun invoke() {


        // The Box has a fixed height of utils.heightforimage dp. It stacks its children, so the
        // Row declared after the Image is drawn on top of it.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(utils.heightforimage.dp)) {

           // The drawable is found in two steps: the verse's indeximage picks a slot in
           // utils.verseBackground, and that slot holds the resource id. FillBounds stretches the
           // image to the box without keeping its aspect ratio.
           Image(painter = painterResource(id = utils.verseBackground.get(tempArrays[index].indeximage)),
               contentDescription = "", modifier = Modifier
                   .fillMaxHeight()
                   .fillMaxWidth()
                   .clickable(onClick = TextquoteseditorNextImage(mMediaPlayer,selectedindex, index, tempArrays)), contentScale = ContentScale.FillBounds)

            Row(
                modifier = Modifier.align(Alignment.Center).wrapContentSize(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start

            ){


                // weight(1f) lets this single Column take the Row's remaining width, which the
                // padded texts and end-aligned items need.
                Column(
                    modifier = Modifier.weight(1f).wrapContentSize(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {


                    Icon(
                        painter = painterResource(id = R.drawable.hash),
                        contentDescription = "",
                        modifier =  Modifier
                            .align(Alignment.Start)
                            .clickable {

                            }
                            .size(50.dp)
                            .padding(top = 20.dp, start = 5.dp),
                        tint = Color.White)

                    // This needs textresponseedit to be non-null and its data to have more than
                    // index entries; otherwise composing this card throws.
                    Text(
                        text = textresponseedit!!.data[index].quotes_name,
                        color = Color.White,
                        fontSize = getNonScaledSp(utils.textcontent),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        modifier = Modifier.padding(start = 30.dp, end = 30.dp),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )


                    // The author gets a "- " prefix and sits at the end edge, 35 dp in from the
                    // right.
                    Text(
                        text = "- " + textresponseedit!!.data[index].author,
                        color = Color.White,
                        fontSize = getNonScaledSp(utils.textcontent),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.align(Alignment.End).padding(end = 35.dp),
                        textAlign = TextAlign.End
                    )

                    // The same hash drawable, rotated 180 degrees, works as the closing mark after
                    // the author.
                    Icon(
                        painter = painterResource(id = R.drawable.hash),
                        contentDescription = "",
                        modifier =  Modifier.align(Alignment.End).rotate(180f)
                            .size(50.dp).padding(0.dp),
                        tint = Color.White)
                }
            }

        }

    }


}
