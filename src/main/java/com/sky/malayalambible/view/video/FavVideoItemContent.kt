/*
 * Renders one row of a favourites video list in Compose, with a thumbnail and play icon on the
 * left and the title and duration stacked on the right. The row does not hold a video itself. It
 * holds a reference to a shared snapshot list and an index, and reads `element[index]` each time
 * `Content` composes. Callers build the object with the reference and position, then call
 * `Content` from a composable scope.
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
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils
import kotlin.jvm.internal.Ref

class FavVideoItemContent{
    /**
     * Holds the reference rather than the list, so `Content` reads whichever list the reference's
     * element points to at composition time.
     */
    private var tempArray1: Ref.ObjectRef<SnapshotStateList<VideoEntity>>
    /**
     * Position of the displayed video. The thumbnail, title and duration all come from this one
     * entry.
     */
    private var index = 0
    constructor(tempArray: Ref.ObjectRef<SnapshotStateList<VideoEntity>>, index: Int) {
        this.tempArray1 = tempArray
        this.index = index
    }
    @Composable
    fun Content() {
        // The Coil `ImageRequest` builder below needs this context.
        val context = LocalContext.current
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color(android.graphics.Color.parseColor("#FAFAFA"))),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Box with a fixed 135dp width. Later children in a Box draw on top of earlier ones,
            // so the play icon overlays the thumbnail.
            Box(modifier = Modifier.background(Color(android.graphics.Color.parseColor("#FAFAFA"))).padding(start = 5.dp, top = 0.dp).wrapContentHeight().width(135.dp), contentAlignment = Alignment.TopStart)
            {
                // Loads the thumbnail URL asynchronously. The same placeholder drawable shows
                // while loading and after a failed load.
                Image(painter = rememberAsyncImagePainter(ImageRequest.Builder(context).data(data = tempArray1.element[index].video_thumb_img_url).apply(block = fun ImageRequest.Builder.() {
                    placeholder(R.drawable.placeholder)
                    error(R.drawable.placeholder)
                }).build()), contentDescription = "", modifier =
                Modifier.fillMaxWidth().height(130.dp).align(Alignment.Center),contentScale = ContentScale.FillBounds
                )
                // Declared after the thumbnail so it is drawn above it, centred in the box.
                Image(painter = rememberAsyncImagePainter(R.drawable.ic_play),
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.Center)
                )
            }
            // Fixed 90dp height, with the title and duration packed from the top.
            Column(
                modifier = Modifier
                    .height(90.dp)
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title and duration share one size value from `utils`, passed through
                // `getNonScaledSp`.
                Text(
                    text = tempArray1.element[index].video_title,
                    color = Color.Black,
                    fontSize = getNonScaledSp(utils.fontsizeformylibrary),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Left,
                    modifier = Modifier.fillMaxWidth().padding(start = 5.dp, end = 5.dp)
                )

                // video_duration is "minutes:seconds"

                val (minutes, seconds) = if (tempArray1.element.isNotEmpty()) {
                    // The duration text is split into two strings, which are shown as-is. An empty
                    // list, or a null or empty duration, yields "00" for both parts.
                    val duration = tempArray1.element[index].video_duration
                    if (!duration.isNullOrEmpty()) {
                        // Splits on the colon: the first part is minutes and the second is
                        // seconds, so "12:05" gives "12" and "05".
                        duration.split(":").let {
                            it[0] to it[1]
                        }
                    } else {
                        "00" to "00"
                    }
                } else {
                    "00" to "00"
                }

                // Formats the two parts, so "12:05" shows as "12 mins:05 sec" and the fallback
                // shows as "00 mins:00 sec".
                Text(

                    text = "${minutes} mins:${seconds} sec",
                    modifier = Modifier.padding(start = 10.dp, end = 0.dp, bottom = 0.dp),
                    color = Color(android.graphics.Color.parseColor("#808080")),
                    fontSize = getNonScaledSp(utils.fontsizeformylibrary),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Left
                )
            }
        }
    }

}
