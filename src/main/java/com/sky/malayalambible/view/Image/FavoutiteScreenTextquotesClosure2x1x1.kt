/*
 * Builds one card in a favourites list: a tappable background picture of fixed height, with the
 * stored quote text and its author laid over it between two quote-mark icons. Data comes from
 * shared AtomicReference holders read at composition time. The verse list picks the background
 * drawable, and the favourites list supplies text and author, both at the same index. Taps on the
 * picture go to one callback object, which gets the media player and selected-index state along
 * with the data holders. Taps on the opening icon go to a separate object.
 */
package com.sky.malayalambible.view.image

import android.media.MediaPlayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils

import java.util.concurrent.atomic.AtomicReference

// Composable card for a single favourite quote: text and author over a background image.
internal class FavoutiteScreenTextquotesClosure2x1x1(
    private val tempArray: AtomicReference<SnapshotStateList<utils.Companion.verse>?>,
    private val index: Int,
    private val player: MediaPlayer,
    private val selectedindex: AtomicReference<MutableState<Int>?>,
    private val getalldata: AtomicReference<List<textfavourite>?>
) {

    /**
     * Called like a function from composable code, and each recomposition rereads the holders, so
     * a list swapped into a holder shows on the next draw. Both holders must be set and both lists
     * must have an entry at index, or the !! or get call throws.
     */
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(utils.heightforimage.dp)
        ) {
            // Drawn first so it sits under the text row. The drawable is found in two steps: the
            // verse at index gives indeximage, which then indexes utils.verseBackground, so
            // indeximage 2 selects the third background. FillBounds stretches it to the box
            // without keeping its aspect ratio.
            Image(
                painter = painterResource(utils.verseBackground[tempArray.get()!!.get(index).indeximage]),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .clickable(
                        onClick = FavoutiteScreenTextquotesClosure2x1x1x1x1(
                            player, selectedindex, index, tempArray, getalldata
                        )
                    ),
                contentScale = ContentScale.FillBounds
            )
            // wrapContentSize keeps the row only as large as its content, and Center places that
            // content in the middle of the picture.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize()
            ) {
                // weight(1f) gives the column all the row's remaining width. In the opening icon,
                // clickable comes before size and padding, so the tap area is the whole 50 dp
                // square while the padding shrinks only the drawn glyph.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentSize()
                ) {
                    // Opening quote mark
                    Icon(
                        painter = painterResource(R.drawable.hash),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Start)
                            .clickable(onClick = FavoutiteScreenTextquotesClosure2x1x1x1x2x1x1)
                            .size(50.dp)
                            .padding(start = 5.dp, top = 20.dp),
                        tint = Color.White
                    )
                    // Reads the favourite at the same index that chose the background, so the
                    // verse list and the favourites list must stay in step.
                    Text(
                        text = getalldata.get()!!.get(index).text,
                        modifier = Modifier.padding(start = 30.dp, end = 30.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = utils.textcontent.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // The closing icon below is rotated 180 degrees and, unlike the opening one,
                    // has no click handler.
                    Text(
                        text = "- " + getalldata.get()!!.get(index).author,
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = 35.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = utils.textcontent.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End
                    )
                    // Closing quote mark: the same icon turned upside down
                    Icon(
                        painter = painterResource(R.drawable.hash),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.End)
                            .rotate(180f)
                            .size(50.dp)
                            .padding(start = 0.dp, bottom = 0.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
