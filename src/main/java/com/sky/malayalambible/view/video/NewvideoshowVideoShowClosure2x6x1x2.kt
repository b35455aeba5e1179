/*
 * Renders one entry of videoresponse1's data list as a composable, picked by the index passed to
 * the constructor. The class holds only that index, and each call to invoke reads videoresponse1
 * again. It casts the entry at index to videoData and feeds its thumb_image, video_name and
 * video_duration into an image, a bold title and a grey duration line. videoresponse1 must be
 * non-null and index must be inside data's range, otherwise the !! or the list access throws while
 * composing.
 */
package com.sky.malayalambible.view.video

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter

import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.modell.video.videoData
import com.sky.malayalambible.view.utils

// One row of the video list: thumbnail with a play icon, then the title and the duration.
internal class NewvideoshowVideoShowClosure2x6x1x2(private val index: Int) {

    @Composable
    operator fun invoke() {
        // The row's height is set to height dp, however much the title wraps.
        Column(
            modifier = Modifier
                .background(color = Color(android.graphics.Color.parseColor("#FAFAFA")))
                .fillMaxWidth()
                .height(height.dp)
        ) {
            // Box stacks its children in order, so the thumbnail is drawn first. The 10 dp side
            // padding and 5 dp top padding inset it inside the row.
            Box(
                modifier = Modifier
                    .background(color = Color(android.graphics.Color.parseColor("#FAFAFA")))
                    .padding(start = 10.dp, top = 5.dp, end = 10.dp)
                    .height(height = heightimage.dp)
                    .fillMaxWidth()
            ) {
                // Coil loads thumb_image and shows R.drawable.placeholder both while loading and
                // when loading fails. FillBounds stretches the picture to the box without keeping
                // its aspect ratio.
                Image(
                    painter = rememberImagePainter(
                        data = (videoresponse1!!.data[index] as videoData).thumb_image,
                        builder = {
                            placeholder(R.drawable.placeholder)
                            error(R.drawable.placeholder)
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .height(height = heightimage.dp).fillMaxWidth()
                        .align(Alignment.Center),
                    contentScale = ContentScale.FillBounds,
                )

                // This icon is drawn after the thumbnail, so it sits centred on top of it at 50 dp
                // square.
                Image(
                    painter = rememberImagePainter(
                        data = R.drawable.ic_play
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.Center)
                        .padding(bottom = 0.dp),
                )
            }
            // This column sizes to its content, holding the title and then the duration.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .background(color = Color(android.graphics.Color.parseColor("#FAFAFA")))
                    .fillMaxWidth(),
            ) {
                Text(text = (videoresponse1!!.data[index] as videoData).video_name, modifier = Modifier
                    .fillMaxWidth().wrapContentHeight().padding(start = 10.dp, bottom = 0.dp),
                    fontSize = getNonScaledSp(utils.fontsizeformylibrary), textAlign = TextAlign.Left,

                    fontWeight = FontWeight.Bold, color = Color.Black,)
                // video_duration is "minutes:seconds"
                val txtdateandtime:String = if(videoresponse1!!.data.isNotEmpty() && !(videoresponse1!!.data[index] as videoData).video_duration.isNullOrEmpty()){
                    // "12:34" splits into ["12", "34"] and shows as "12 mins:34 sec". A null or
                    // empty duration takes the else branch instead. A value with no colon has no
                    // second element, so get(1) throws.
                    val mlist:List<String>?=(videoresponse1!!.data[index] as videoData).video_duration?.split(":")
                    "${mlist?.get(0)} mins:${mlist?.get(1)} sec"
                }else{
                    "00 mins:00 sec"
                }

                // The duration uses the same font size as the title but in grey and not bold.
                Text(text = txtdateandtime, color = Color(android.graphics.Color.parseColor("#808080")), fontSize = getNonScaledSp(utils.fontsizeformylibrary), modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 10.dp, end = 0.dp, bottom = 0.dp),textAlign = TextAlign.Left)

            }
        }
    }
}
