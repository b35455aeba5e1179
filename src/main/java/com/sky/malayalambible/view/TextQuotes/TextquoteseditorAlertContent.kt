/*
 * Draws one quote card as a Box: a background image picked from verseBackground by the indeximage
 * of the verse at the given index, with the quote and its author centred over it. A close icon at
 * the top end is shown only while buttonHider is true, and a faded store image at the bottom start
 * only while hider is true. These MutableState values are read during composition, so changing
 * them from outside recomposes the card. Children drawn later in the Box sit above earlier ones,
 * so the icons appear on top of the card.
 */
package com.sky.malayalambible.view.TextQuotes

import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.utils.Companion.heightfortextquotes
import com.sky.malayalambible.view.utils.Companion.iconfortopbar
import com.sky.malayalambible.view.utils.Companion.textcontent
import com.sky.malayalambible.view.utils.Companion.verseBackground

/**
 * The MutableState and list arguments are kept as references rather than values, so the card reads
 * their current contents and the click handlers can change state the caller also sees.
 */
internal class TextquoteseditorAlertContent(private val tempArrays: SnapshotStateList<utils.Companion.verse>,
private val buttonHider: MutableState<Boolean>,
private val alert: MutableState<Boolean>,
private val hider: MutableState<Boolean>,
private val mMediaPlayer: MediaPlayer,
private val selectedindex: MutableState<Int>) {

    /**
     * The invoke operator lets callers compose the card by calling an instance like a function.
     */
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // This runs on every recomposition, so the log line repeats each time any state read
            // here changes.
            System.out.println("selectedindex value = $selectedIndex");
            // The card is drawn first so that the close and play icons added after it are stacked
            // above it.
            createVerseCard(selectedIndex)
            createIconClose()

            if (hider.value) {
                createIconPlay()
            }


        }


    }



    @Composable
    private fun BoxScope.createIconClose() {
        // When buttonHider is false, nothing is emitted, so there is also no click target for
        // closing.
        if (buttonHider.value)
            // The size is applied before the padding, so the padding shrinks the drawn icon within
            // the iconfortopbar box. Clicks hand the alert state to
            // TextquoteseditorAlertClosure2x1x1x1x1x3x1.
            Icon(
                painter = painterResource(id = R.drawable.close),
                contentDescription = "",
                modifier = Modifier
                    .size(iconfortopbar.dp)
                    .rotate(45f)
                    .padding(top = 10.dp, end = 5.dp)
                    .align(Alignment.TopEnd)
                    .clickable(onClick = TextquoteseditorAlertClosure2x1x1x1x1x3x1(alert)),
                tint = Color.White,
            )
    }

    @Composable
    private fun BoxScope.createVerseCard(it:Int) {
        // The lookup is two steps, for example it = 2 with tempArrays[2].indeximage = 4 draws
        // verseBackground[4]. The it argument must be a valid index into tempArrays.
        Image(
            painter = painterResource(id = verseBackground[tempArrays[it].indeximage]),
            contentDescription = "",
            modifier = Modifier
                .height(heightfortextquotes.dp)
                .fillMaxWidth()
                .clickable(onClick = TextquoteseditorAlertClosure2x1x1x1x1x1(mMediaPlayer, selectedindex,tempArrays)),
            contentScale = ContentScale.FillBounds
        )

            // Because this Row is a later sibling in the same Box and is centre-aligned, the text
            // lies over the middle of the background image.
            Row(
                modifier = Modifier.align(Alignment.Center).wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives this single column all the width the Row has.
                Column(
                    modifier = Modifier.weight(1f).wrapContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.hash),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Start)
                            .clickable { }
                            .size(50.dp)
                            .padding(start = 5.dp, top = 20.dp),
                        tint = Color.White,
                    )

                    // The quote comes from textresponseedit's entry at selectedIndex, the same
                    // index invoke passes for the background.
                    Text(
                        text = textresponseedit!!.data[selectedIndex].quotes_name,
                        modifier = Modifier.padding(start=30.dp,end=30.dp, bottom = 0.dp),
                        color = Color.White, fontSize = getNonScaledSp(textcontent), fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // The author is prefixed with "- " and pushed to the end edge, beneath the
                    // quote.
                    Text(
                        text = "- ${textresponseedit!!.data[selectedIndex].author}",
                        modifier = Modifier.align(Alignment.End).padding(end=35.dp,bottom = 0.dp),
                        color = Color.White, fontSize = getNonScaledSp(textcontent), fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End
                    )
                    // The opening hash icon is reused here, turned 180 degrees, as the closing
                    // mark.
                    Icon(
                        painter = painterResource(id = R.drawable.hash),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.End)
                            .rotate(180f)
                            .size(50.dp)
                            .padding(start = 0.dp, bottom = 0.dp),
                        tint = Color.White,

                        )
            }

        }
    }

    @Composable
    private fun BoxScope.createIconPlay() {
        // At alpha 0.7 the image stays partly see-through over the card's lower left corner.
        Image(painter = painterResource(id = R.drawable.playstoreicon),
            contentDescription ="",
            modifier = Modifier
                .size(60.dp)
                .align(Alignment.BottomStart)
                .padding(start = 10.dp, bottom = 10.dp), alpha = 0.7f
        )

    }
}
