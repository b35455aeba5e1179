/*
 * Draws one favourite quote as a card: a background picture, the quote and its author between two
 * hash icons, and optional close and store-badge overlays on top. The owning code builds the class
 * with shared state, lists and a media player, then calls the instance like a composable function.
 * buttonHider and hider only decide whether the two overlays appear, and alerter goes only to the
 * close handler. The picture and the quote are picked with the imported selectedIndex.
 * selectedIndexState, the media player, allData and index are handed on only to the background's
 * click handler.
 */
package com.sky.malayalambible.view.image

import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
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
import com.sky.malayalambible.R
import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.TextQuotes.selectedIndex
import com.sky.malayalambible.view.utils

// Composable content for the favorites image popup

internal class FavoutiteScreenAlerterClosure2x1x1x1(

    private val tempArray: SnapshotStateList<utils.Companion.verse>,
    private val buttonHider: MutableState<Boolean>,
    private val alerter: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val mMediaPlayer: MediaPlayer,
    private val selectedIndexState: MutableState<Int>,
    private val allData: List<textfavourite>,
    private val index: Int
) {

    /**
     * Being a composable operator, it can only be called during composition. Each recomposition
     * reads selectedIndex and the two flags again, so changes to them redraw the card.
     */
    @Composable
    operator fun invoke() {

        // Box stacks its children in order, later ones drawn above earlier ones. The picture is
        // the bottom layer, the quote row sits over it, and the close icon and store badge are
        // drawn last.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // The picture is found in two lookups. If selectedIndex is 2 and
            // tempArray[2].indeximage is 4, utils.verseBackground[4] is drawn. Either index out of
            // range throws IndexOutOfBoundsException.
            Image(
                painterResource(id = utils.verseBackground[tempArray[selectedIndex].indeximage]),
                "",
                modifier = Modifier
                    .height(utils.heightfortextquotes.dp)
                    .fillMaxWidth()
                    .clickable(
                        enabled = true,
                        onClick = FavoutiteScreenAlerterClosure2x1x1x1x1x1(
                            mMediaPlayer,
                            selectedIndexState,
                            tempArray,
                            allData,
                            index
                        ),
                    ),
                contentScale = ContentScale.FillBounds
            )
            // The row is centred over the picture and wraps its content, so the quote floats in
            // the middle of the fixed-height image.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize()
            ) {
                // The only child of the row gets weight 1f, so it takes all the width the row
                // gives it.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentSize()
                ) {
                    // clickable comes before size and padding, so the whole 50dp square responds
                    // to taps. The later padding only shrinks the drawn glyph to 45dp wide (50
                    // minus 5) and 30dp high (50 minus 20).
                    Icon(
                        painterResource(id = R.drawable.hash),
                        tint = Color.White,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Start)
                            .clickable(
                                enabled = true,
                                onClick = FavoutiteScreenAlerterClosure2x1x1x1x1x2x1x1
                            )
                            .size(50.dp)
                            .padding(start = 5.dp, top = 20.dp)
                    )

                    // The same selectedIndex reads allData here and tempArray above. Both lists
                    // therefore need at least selectedIndex + 1 items.
                    Text(
                        text = allData[selectedIndex].text,
                        modifier = Modifier
                            .padding(start = 30.dp, end = 30.dp, bottom = 0.dp),

                        fontSize = getNonScaledSp(utils.textcontent),


                        textAlign = TextAlign.Center,
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                    // The author is prefixed with "- " and pushed to the column's end edge, 35dp
                    // in.
                    Text(
                        text = "- " + allData[selectedIndex].author,
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = 35.dp, bottom = 0.dp),
                        fontSize = getNonScaledSp(utils.textcontent),


                        textAlign = TextAlign.End,
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                    // This second hash icon is turned 180 degrees so it faces the first one.
                    // Unlike the first icon, it has no click handler.
                    Icon(
                        painterResource(id = R.drawable.hash),
                        tint = Color.White,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.End)
                            .rotate(degrees = 180f)
                            .size(50.dp)
                            .padding(start = 0.dp, bottom = 0.dp)
                    )

                }
            }
            // The close icon exists only while buttonHider is true.
            if (buttonHider.value) {
                // remember keyed on the alerter state object builds the handler once. It reuses
                // that handler across recompositions until a different state object is passed.
                val onDismiss = remember(alerter) {
                    FavoutiteScreenAlerterClosure2x1x1x1x1x3x1(
                        alerter
                    )
                }
                // clickable comes last in the chain, after padding. Only the area inside the 10dp
                // top and 5dp end padding reacts to taps, not the full icon size.
                Icon(
                    painterResource(id = R.drawable.close),
                    tint = Color.White,
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .rotate(45f)
                        .padding(top = 10.dp, end = 5.dp)
                        .align(Alignment.TopEnd)
                        .clickable(enabled = true, onClick = onDismiss),
                )
            }
            // The store badge is shown only while hider is true.
            if (hider.value) {
                // The badge is drawn at 70% opacity in the bottom-start corner and has no click
                // handler.
                Image(
                    painterResource(id = R.drawable.playstoreicon),
                    "",
                    modifier = Modifier
                        .size(60.dp)
                        .align(Alignment.BottomStart)
                        .padding(start = 10.dp, bottom = 10.dp),
                    alpha = 0.7f
                )
            }
        }

    }
}
