/*
 * Shows one favourite video as a clickable card in a lazy list, with a thumbnail above its title,
 * both read from tempArray1.element at index. Clicking hands control to FavvideoItemClick, which
 * writes that entry's id, title and url into the shared Ref-wrapped states and stores the result
 * of viewmodelv.checkvideo in valuev. Any code holding the same Ref objects sees the selection.
 * index must be within tempArray1.element both when the card is composed and when it is clicked,
 * because each step reads the list by position.
 */
package com.sky.malayalambible.view.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.viewmodel.Videoviewable

import kotlin.jvm.internal.Ref

/**
 * Card for one favourite video; clicking it selects the video at [index].
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun LazyItemScope.FavvideoItemContent(
    vid: Ref.ObjectRef<MutableState<String>>,
    tempArray1: Ref.ObjectRef<SnapshotStateList<VideoEntity>>,
    videoname: Ref.ObjectRef<MutableState<String>>,
    url1: Ref.ObjectRef<MutableState<String>>,
    valuev: Ref.ObjectRef<MutableState<Boolean>>,
    viewmodelv: Videoviewable,
    index: Int
) {
    // The click handler reads the list only when it runs, not when the card is composed. The
    // padding follows fillMaxWidth in the Card's own modifier, so it acts as a 10dp margin outside
    // the card's shape.
    Card(
        modifier = Modifier
            .clickable(
                onClick = FavvideoItemClick(
                    vid = vid,
                    tempArray1 = tempArray1,
                    index = index,
                    videoname = videoname,
                    url1 = url1,
                    valuev = valuev,
                    viewmodelv = viewmodelv

                )
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
        shape = RoundedCornerShape(5.dp),
        elevation = 15.dp
    ) {
        // The Column adds its own 10dp inner padding and stacks the thumbnail above the title row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),

            ) {
            // The thumbnail address is built by inserting the video id into a fixed image path, so
            // id "abc" gives .../vi/abc/hqdefault.jpg. FillWidth scales the image to the card's
            // width, and the 170dp height with the 15dp clip crops any overflow.
            GlideImage(
                model = "https://img.youtube.com/vi/" + tempArray1.element[index].video_id + "/hqdefault.jpg",
                contentDescription = "test",
                modifier = Modifier
                    .height(170.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(15.dp)),
                contentScale = ContentScale.FillWidth
            )
            // SpaceAround with a single child that takes 90% of the width splits the rest evenly,
            // so in a 300dp row the title is 270dp wide with 15dp on each side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 5.dp,
                        top = 0.dp,
                        end = 5.dp,
                        bottom = 5.dp),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // The title comes from the same list entry as the thumbnail, so the two always
                // match at the time of composition.
                Text(
                    text = tempArray1.element[index].video_title,
                    style = TextStyle(Color.Red, fontWeight = FontWeight.Bold),
                    fontSize = 20.sp,
                    modifier = Modifier.fillMaxWidth(0.90f),

                    )


            }


        }
    }
}
