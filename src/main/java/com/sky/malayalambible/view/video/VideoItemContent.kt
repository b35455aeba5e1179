/*
 * Draws one entry of a shared list of video records as a Compose card: a thumbnail loaded in the
 * background with a play icon centred over it, then the video's name in bold and its duration in
 * grey below. The class keeps a reference cell that wraps the snapshot list, plus a position in
 * that list. It reads the cell's element each time invoke runs, so whatever list the cell holds at
 * that moment is the one shown. The caller must keep index inside that list's bounds. The duration
 * line is built by splitting a colon-separated string.
 */
package com.sky.malayalambible.view.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.painter.Painter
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
import kotlin.jvm.internal.Ref

internal class VideoItemContent(private val tempArray: Ref.ObjectRef<SnapshotStateList<videoData>>, private val index: Int) {
    @Composable
    operator fun invoke() {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(Color(android.graphics.Color.parseColor("#FAFAFA")))
                .fillMaxWidth()
                .wrapContentHeight()
            ) {

            // The Box stacks its children in declaration order, so the play icon added after the
            // thumbnail is drawn on top of it.
            Box(contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .background(Color(android.graphics.Color.parseColor("#FAFAFA")))
                    .padding(start = 20.dp, end = 20.dp, top = 5.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()

                ) {

                // The index is not bounds-checked here, so a position past the list's end throws
                // when the card composes.
                val url = tempArray.element[index].thumb_image
                val context = LocalContext.current

                // Coil shows the placeholder drawable while the image loads and the same drawable
                // if loading fails, so the slot never stays blank.
                val painter: Painter = rememberAsyncImagePainter(ImageRequest.Builder(context).data(data = url)
                    .apply {
                        placeholder(drawableResId = R.drawable.placeholder)
                        error(R.drawable.placeholder)
                    }.build())

                // FillBounds stretches the image to exactly 120dp high and the full width,
                // ignoring its own aspect ratio.
                Image(
                    painter = painter,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .height(120.dp)
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )

                var playben = R.drawable.ic_play
                // The painter is given a local drawable resource id rather than a URL.
                val painterplayben: Painter = rememberAsyncImagePainter(playben)

                Image(
                    painter = painterplayben,
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.Center)
                        .padding(0.dp)
                )

            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .wrapContentHeight()
                    .background(Color(android.graphics.Color.parseColor("#FAFAFA")))
                    .fillMaxWidth()
            ) {

                // The !! below throws a NullPointerException when a record has no video_name.
                val name_video_str: String? = tempArray.element[index].video_name
                Text(
                    text = name_video_str!!,
                    modifier = Modifier.fillMaxWidth().padding(start = 10.dp, bottom = 0.dp),
                    fontSize = getNonScaledSp(utils.fontsizeformylibrary),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Left
                )

                // These defaults remain when the duration is null or empty, giving "00 mins:00
                // sec".
                var minutes = "00"
                var seconds = "00"
                if (tempArray.element.isNotEmpty()) {
                    val video_duration: String? = tempArray.element[index].video_duration
                    if (video_duration != null && video_duration.isNotEmpty()) {
                        // Only the first two parts are used, e.g. "4:35" gives minutes "4" and
                        // seconds "35", shown as "4 mins:35 sec".
                        val ary = video_duration.split(":").toTypedArray()
                        minutes = ary[0]
                        seconds = ary[1]
                    }
                }
                val name_duration_str = "$minutes mins:$seconds sec"

                Text(
                    text = name_duration_str,
                    modifier = Modifier.fillMaxWidth().padding(start = 10.dp),
                    color = Color(android.graphics.Color.parseColor("#808080")),
                    fontSize = getNonScaledSp(utils.fontsizeformylibrary),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Left
                )

            }
        }
    }
}
