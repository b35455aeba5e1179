/*
 * Builds the item content for a lazy grid of saved videos. Each cell loads the video's thumbnail
 * into a rounded card and draws a play icon centred over it. Tapping the thumbnail navigates to
 * the video route with the grid position and the video's id. The returned lambda captures the list
 * and the controller, so the grid must call it only with indexes inside allvideo.
 */
package com.sky.malayalambible.view.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils

internal fun FavoutiteScreenVideoClosure2x1(
    allvideo: List<VideoEntity>,
    navController: NavController,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box stacks its children, so the play icon drawn after the Card sits on top of the
        // thumbnail.
        Box {
            val shape = RoundedCornerShape(10.dp)
            Card(
                modifier = Modifier
                    .height(utils.heightforvideoimage.dp)
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                shape = shape
            ) {
                // Prints the thumbnail URL to standard output each time this cell recomposes.
                println("fsfsgdgf" + allvideo.get(index).video_thumb_img_url)
                val video_thumb_img_url = allvideo.get(index).video_thumb_img_url
                // Coil loads the URL in the background, and the placeholder drawable shows both
                // while loading and when the load fails.
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current).data(
                        video_thumb_img_url
                    ).apply {
                        placeholder(R.drawable.placeholder)
                        error(R.drawable.placeholder)
                    }.build()
                )
                val fillBounds: ContentScale = ContentScale.FillBounds
                // Only the thumbnail carries a click handler. For index 3 and video id abc, the
                // route is Screen.videofav.route followed by " /3 /abc", with a space before each
                // slash.
                val modifier: Modifier = Modifier.clickable {
                    navController.navigate(
                        Screen.videofav.route + " /" + index + " /" + allvideo
                            .get(index).video_id
                    )
                }
                Image(
                    painter,
                    "",
                    modifier,
                    contentScale = fillBounds
                )
            }
            val painter3 = painterResource(R.drawable.ic_play)

            val alignment5: Alignment = Alignment.Center

            // A fixed 70 dp size, centred in the Box whatever the card's height.
            val modifier3: Modifier = Modifier.size(70.dp)
            Image(
                painter3,
                "",
                modifier3.align(alignment5)
            )
        }
    }
}
