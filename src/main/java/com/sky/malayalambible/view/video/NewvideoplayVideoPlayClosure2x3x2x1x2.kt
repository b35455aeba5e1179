/*
 * Draws one row of a video list: a thumbnail with a play icon laid over it on the left, and a
 * column with the video's name and duration on the right. All three values are read from the item
 * at the given index of the list held in the shared atomic reference, each time the row composes.
 * The reference must hold a non-null list that contains that index, or the forced unwraps and
 * indexing throw. The duration is rebuilt from a colon-separated string into minutes and seconds
 * text.
 */
package com.sky.malayalambible.view.video

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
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
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.modell.video.videoData
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds only the shared list reference and a position in it, and renders through invoke, so a
 * caller runs an instance like a composable function; the list is fetched from the reference at
 * call time, not captured at construction.
 */
internal class NewvideoplayVideoPlayClosure2x3x2x1x2(
    private val tempArray: AtomicReference<SnapshotStateList<videoData>?>,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        // The row is fixed at 120dp tall with children centred vertically, so the 110dp thumbnail
        // box and the 90dp text column both fit inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(color = Color(android.graphics.Color.parseColor("#FAFAFA"))),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .background(color = Color(android.graphics.Color.parseColor("#FAFAFA")))
                    .padding(start = 5.dp, top = 0.dp)
                    .height(110.dp)
                    .width(135.dp)
            ) {
                // setting the thumb nail for the video
                val thumbImage = tempArray.get()!![index].thumb_image
                val context = LocalContext.current
                // The item's thumb_image value is handed to the image loader as the data to fetch.
                val builder = ImageRequest.Builder(context).data(thumbImage)
                // The same placeholder drawable is shown while the thumbnail loads and again if
                // loading fails, so the box is never left blank.
                builder.placeholder(R.drawable.placeholder)
                builder.error(R.drawable.placeholder)
                // The painter loads the image asynchronously and updates the Image when the result
                // arrives.
                val painter = rememberAsyncImagePainter(builder.build())
                // FillBounds stretches the thumbnail to the full box width and 100dp height
                // without keeping its aspect ratio.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.FillBounds
                )

                // setting the play button img here
                val painter1 = rememberAsyncImagePainter(R.drawable.ic_play)
                // Declared after the thumbnail in the same Box, so it is drawn on top of it,
                // centred at 50dp.
                Image(
                    painter = painter1,
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.Center)
                )
            }

            // Video name and duration in the column
            Column(
                modifier = Modifier
                    .height(90.dp)
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // displaying video name
                Text(
                    text = tempArray.get()!![index].video_name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp, end = 5.dp),
                    color = Color.Black,
                    fontSize = utils.fontsizeformylibrary.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Left
                )

                // displaying video duration
                val videoTime: String = if (tempArray.get()!!.isNotEmpty()) {
                    // The emptiness check above only covers an empty list; a non-empty list still
                    // needs an element at index.
                    val videoDuration = tempArray.get()!![index].video_duration
                    // A null or empty duration falls back to the same zero text as an empty list.
                    if (videoDuration != null && videoDuration.isNotEmpty()) {
                        // Needs at least one colon, since element 1 is read; for example "04:35"
                        // splits to ["04", "35"] and becomes "04 mins:35 sec".
                        val videoTimeList = videoDuration.split(":")
                        videoTimeList[0] + " mins:"+  videoTimeList[1]+" sec"
                    } else {
                        "00 mins:00 sec"
                    }
                } else {
                    "00 mins:00 sec"
                }
                // Grey text with the same font size and family as the name, indented 10dp rather
                // than 5dp.
                Text(
                    text = videoTime,
                    modifier = Modifier.padding(start = 10.dp, end = 0.dp, bottom = 0.dp),
                    color = Color(android.graphics.Color.parseColor("#808080")),
                    fontSize = utils.fontsizeformylibrary.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Left
                )
            }
        }
    }
}
