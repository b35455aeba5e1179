/*
 * Draws one row of a video list for the entry at `index` in videoresponse1. The row is a
 * light-gray, 120dp-high band. On the left is a thumbnail with a play icon over it. On the right
 * is a column with the video's name and its duration in minutes and seconds. Coil loads the
 * thumbnail asynchronously. Every read goes through videoresponse1 with !!, so it must be non-null
 * and `index` must be within its data list whenever this composes.
 */
package com.sky.malayalambible.view.video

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
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils

/**
 * The index is fixed when the object is built. Because invoke is a composable operator, calling
 * the instance like a function emits the row.
 */
internal class NewvideoshowVideoShowClosure2x5x1x2(private val index: Int) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxWidth().height(120.dp)
            .background(Color(android.graphics.Color.parseColor("#FAFAFA")))
        val horizontalArrangement = Arrangement.Center
        val vertical = Alignment.CenterVertically
        Row(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = vertical) {
            val modifier2 = Modifier.background(Color(android.graphics.Color.parseColor("#FAFAFA")))
            val padding = 5.dp
            val padding2 = 0.dp
            // Together with the 5dp start padding, this gives a 110dp by 135dp thumbnail area that
            // fits inside the 120dp row.
            val modifier3 = modifier2.padding(start = padding, top = padding2).height(110.dp).width(135.dp)
            Box(modifier = modifier3) {
                val thumb_image = videoresponse1!!.data[index].thumb_image
                val context = LocalContext.current
                val data = ImageRequest.Builder(context).data(thumb_image)
                // Placeholder and error use the same drawable, so a failed load looks the same as
                // one still in progress.
                data.placeholder(R.drawable.placeholder)
                data.error(R.drawable.placeholder)
                val painter = rememberAsyncImagePainter(data.build())
                val contentScale = ContentScale.FillBounds
                // FillBounds stretches the image to fill this 100dp-high, full-width area whatever
                // its own aspect ratio.
                val modifier4 = Modifier.fillMaxWidth().height(100.dp).align(Alignment.Center)
                Image(painter = painter, contentDescription = "", modifier = modifier4, contentScale = contentScale)
                val painter2 = rememberAsyncImagePainter(R.drawable.ic_play)
                // The icon is drawn after the thumbnail in the same Box, so it sits on top of it,
                // centered and 50dp square.
                val modifier5 = Modifier.size(50.dp).align(Alignment.Center)
                Image(painter = painter2, contentDescription = "", modifier = modifier5)
            }
            // The text column is 90dp high, shorter than the 110dp thumbnail box, and both are
            // centered vertically in the row.
            val modifier6 = Modifier.height(90.dp).wrapContentSize()
            Column(modifier = modifier6) {
                val video_name = videoresponse1!!.data[index].video_name
                Text(
                    text = video_name,
                    modifier = Modifier.fillMaxWidth().padding(start = padding, end = padding),
                    fontSize = utils.fontsizeformylibrary.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Left
                )
                val video_duration: String
                // An empty data list and a null or empty duration both end in the same "00 mins:00
                // sec" text.
                if (!videoresponse1!!.data.isEmpty()) {
                    if (!videoresponse1!!.data[index].video_duration.isNullOrEmpty()) {
                        // Duration arrives as "minutes:seconds"
                        val duration = videoresponse1!!.data[index].video_duration.split(":")
                        // For example, "4:35" splits into "4" and "35" and becomes "4 mins:35
                        // sec".
                        video_duration = "${duration[0]} mins:${duration[1]} sec"
                    } else {
                        video_duration = "00 mins:00 sec"
                    }
                } else {
                    video_duration = "00 mins:00 sec"
                }
                val start2 = TextAlign.Left
                val textStyle2 = FontFamily(Font(R.font.regular))
                val colorHex = Color(android.graphics.Color.parseColor("#808080"))
                // The duration is gray and indented 10dp, while the title above it is indented
                // only 5dp.
                Text(
                    text = video_duration,
                    modifier = Modifier.padding(start = 10.dp, end = padding2, bottom = padding2),
                    color = colorHex,
                    fontSize = utils.fontsizeformylibrary.nonScaledSp,
                    fontFamily = textStyle2,
                    textAlign = start2
                )
            }
        }
    }
}
