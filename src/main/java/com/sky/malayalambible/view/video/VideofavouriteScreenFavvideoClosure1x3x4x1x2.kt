/*
 * Draws one video entry as a card: a thumbnail with a play icon centred over it, then a bold title
 * and a grey duration line beneath. The class keeps a shared reference to a snapshot list of video
 * entities and the position of its entry, and invoke reads that entry again for the image URL, the
 * title and the duration. Callers must set the reference to a non-null list that has an element at
 * index before this composes, or the non-null assertions and list lookups throw.
 */
package com.sky.malayalambible.view.video

import android.graphics.Color.parseColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.sky.malayalambible.R
import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils

import java.util.concurrent.atomic.AtomicReference

/* ---- Item content ---- */
internal class VideofavouriteScreenFavvideoClosure1x3x4x1x2(
    private val tempArray1: AtomicReference<SnapshotStateList<VideoEntity>?>,
    private val index: Int,
) {

    /**
     * Reads from the snapshot list during composition are tracked by Compose, so changes to the
     * list's contents recompose this item. Replacing the list held by the AtomicReference is not
     * tracked this way.
     */
    @Composable
    operator fun invoke() {
        // The outer column and both inner containers use the same light grey background, so the
        // card looks like a single block.
        Column(
            modifier = Modifier
                .background(Color(parseColor("#FAFAFA")))
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // thumbnail with a play icon on top
            Box(
                modifier = Modifier
                    .background(Color(parseColor("#FAFAFA")))
                    .padding(start = 20.dp, top = 5.dp, end = 20.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The painter loads the thumbnail URL asynchronously with the current Android
                // context. It is remembered across recompositions, so the image is not fetched
                // again on each one.
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(tempArray1.get()!![index].video_thumb_img_url)
                        .apply {
                            // The same drawable shows while the image loads and after a failed
                            // load, so the card keeps its layout either way.
                            placeholder(R.drawable.placeholder)
                            error(R.drawable.placeholder)
                        }.build()
                )
                // FillBounds stretches the thumbnail to exactly 120dp tall and the full width, so
                // its aspect ratio is not kept.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .height(120.dp)
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    contentScale = ContentScale.FillBounds
                )

                // Center button Image
                val playPainter = rememberAsyncImagePainter(R.drawable.ic_play)
                // Drawn after the thumbnail in the same Box, the 50dp play icon is layered on top
                // of it at the centre.
                Image(
                    painter = playPainter,
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.Center)
                        .padding(bottom = 0.dp)
                )
            }

            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .background(Color(parseColor("#FAFAFA")))
                    .fillMaxWidth()
            ) {
                // title text
                Text(
                    text = tempArray1.get()!![index].video_title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, bottom = 0.dp),
                    fontSize = utils.fontsizeformylibrary.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Left
                )

                // duration text, "mm:ss" shown as minutes and seconds
                var minutes = "00"
                // Both parts default to "00", so an entry with a null or empty duration shows "00
                // mins:00 sec".
                var seconds = "00"
                // Checks that the list has entries before reading the duration.
                if (tempArray1.get()!!.isNotEmpty()) {
                    val durationStr = tempArray1.get()!![index].video_duration
                    if (!durationStr.isNullOrEmpty()) {
                        // Splits on the colon, so "03:45" gives minutes "03" and seconds "45".
                        val parts = durationStr.split(":")
                        minutes = parts[0]
                        seconds = parts[1]
                    }
                }
                // The split parts are used as they are, so "03:45" becomes "03 mins:45 sec".
                val duration = "$minutes mins:$seconds sec"

                // Uses the same size value as the title but in grey and without bold, so the
                // duration reads as secondary text.
                Text(
                    text = duration,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 0.dp, bottom = 0.dp),
                    color = Color(parseColor("#808080")),
                    fontSize = utils.fontsizeformylibrary.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Left
                )
            }
        }
    }
}
